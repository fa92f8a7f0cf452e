package unnamed;

/**
 * The pay channels' settings that a pay panel reads (whether WeChat pay is offered). No call of
 * the app hands any in, so there is none, and a panel offers every channel.
 */
public class PayConfigManager {
    private static final PayConfigManager INSTANCE = new PayConfigManager();

    public PayConfig payConfig;

    public static PayConfigManager getInstance() {
        return INSTANCE;
    }

    public PayConfig getPayConfig() {
        return payConfig;
    }

    public static class PayConfig {
        public boolean weixinEnabled = true;

        public boolean isWeixinEnabled() {
            return weixinEnabled;
        }
    }
}

package unnamed;

import com.xiaomi.push.service.bg;

public class BindingStateListener implements bg.b.a {
    public final bg.b service;

    public BindingStateListener(bg.b service) {
        this.service = service;
    }

    @Override
    public void a(bg.c previous, bg.c current, int jobId) {
        // while binding, post the pending task with a 60 s delay; otherwise remove it
        if(current == bg.c.binding) {
            // 60000L is milliseconds, so the pending task fires one minute after binding starts
            // unless a later state change removes it first.
            bg.b.a_7(service).a(bg.b.a(service), 60000L);
        } else {
            // Any state other than binding cancels the same pending task, so leaving binding
            // before the delay ends keeps it from running.
            bg.b.a_7(service).b(bg.b.a(service));
        }
    }
}

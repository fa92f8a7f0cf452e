package unnamed;

import com.xiaomi.push.dw;
import com.xiaomi.push.fg;
import com.xiaomi.push.service.bv;

public class PushMessageListener extends bv.a {

    /**
     * The service argument is not stored or used.
     */
    public PushMessageListener(fg service) {
    }


    @Override
    public void a(dw.b message) {

        // Forwards message.e() only when e_4() returns true.
        if (message.e_4()) {
            fg.a_7().a_11(message.e());
        }
    }

}

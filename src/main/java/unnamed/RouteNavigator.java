package unnamed;

import android.content.Intent;
import android.os.Bundle;

public interface RouteNavigator {
    void navigate(Intent intent, int requestCode, Bundle options);

    void startActivity(Intent intent, int requestCode, Bundle options);
}

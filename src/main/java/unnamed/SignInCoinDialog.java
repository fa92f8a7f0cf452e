/*
 * Creates a dialog that inflates its binding, shows the coin count as a signed amount and closes
 * itself when OK is tapped; it is shown through the activity's dialog manager, which is handed to
 * the base dialog.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentSignInSucDialogBinding;

/**
 * Shown after signing in: the coins that the sign-in won; OK closes it.
 */
public class SignInCoinDialog extends BaseDialog {

    public final int coins;
    public MomentSignInSucDialogBinding binding;

    public SignInCoinDialog(@NonNull FbActivity activity, int coins) {
        super(activity, activity.getDialogManager(), null);
        this.coins = coins;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MomentSignInSucDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A count of 5 reads "+5".
        binding.coin.setText(String.format("+%d", coins));
        binding.ok.setOnClickListener(v -> dismiss());
    }
}

package com.vallenix.android.module.account.instructor;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.advert.MarketApi;
import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.module.account.databinding.AccountInstructorActivityBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.ImageLoader;
import unnamed.LoginNavigator;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.SvgaDrawable;

/**
 * The instructor (study assistant) sign-up screen, which the assistant entrance after the subject
 * pick opens in a task of its own: it shows the entrance (its picture behind, its text on the action,
 * which plays the start animation and then the loop one). The action leads on to the user's
 * instructor page over home; 跳过 leads home.
 */
@Route("/assistantInfo")
public class RegisterInstructorActivity extends BaseActivity {

    @ViewBinding
    public AccountInstructorActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.skip.setOnClickListener(v -> LoginNavigator.getInstance().openHome(this));
        binding.actionArea.setOnClickListener(v -> {
            LoginNavigator.getInstance().openHome(this);
            Router.getInstance().open(this, "/assistant/mine");
        });
        MarketApi.getInstance().getEntranceInfo(AssistantEntranceInfo.ENTRANCE_REGISTER)
                .subscribe(new BaseRspObserver<AssistantEntranceInfo>(this) {
                    @Override
                    public void onSuccess(@NonNull AssistantEntranceInfo entrance) {
                        ImageLoader.with(binding.background).load(entrance.getPicUrl()).into(binding.background);
                        if (entrance.getText() != null) {
                            binding.actionText.setText(entrance.getText().getContent());
                            if (!StringUtils.isEmpty(entrance.getText().getColor())) {
                                binding.actionText.setTextColor(Color.parseColor(entrance.getText().getColor()));
                            }
                        }
                        play(entrance.getStartUrl(), 1, () -> play(entrance.getLoopUrl(), 0, () -> {
                        }));
                    }
                });
    }

    /** Plays the animation at the url the given times (0: on and on), then runs next; without one, runs next at once. */
    public final void play(String url, int loops, Runnable next) {
        URL at;
        try {
            at = new URL(url);
        } catch (MalformedURLException e) {
            next.run();
            return;
        }
        new SVGAParser(this).decodeFromURL(at, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                binding.actionView.setImageDrawable(new SvgaDrawable(videoItem));
                binding.actionView.setLoops(loops);
                binding.actionView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                        next.run();
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });
                binding.actionView.startAnimation();
            }

            @Override
            public void onError() {
                next.run();
            }
        });
    }
}

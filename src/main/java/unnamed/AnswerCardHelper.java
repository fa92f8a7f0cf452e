package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.common.activity.FbActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * The answer card's photo entry (智能题卡): it takes a photo of the paper answer sheet with the
 * phone's camera for the exercise the card belongs to, and tells which questions have an answer
 * read from such a photo. No service in this code reads answers from the photo, so the set stays
 * as the photos leave it: empty until answers are read.
 */
public class AnswerCardHelper {
    public final Activity activity;
    public final ControllerSource controllerSource;
    public final ActivityProvider activityProvider;
    public final ViewSource viewSource;
    /** Questions whose answer was read from a photo of the answer sheet. */
    public final Set<Long> ocrAnswerIds = new HashSet<>();
    /** How many photos of the answer sheet were taken. */
    public int photoCount;

    public AnswerCardHelper(Activity activity, Builder builder) {
        this.activity = activity;
        this.controllerSource = builder.controllerSource;
        this.activityProvider = builder.activityProvider;
        this.viewSource = builder.viewSource;
    }

    public boolean hasOcrAnswer(long questionId) {
        return ocrAnswerIds.contains(questionId);
    }

    /** Opens the camera for a photo of the answer sheet; without a camera app it says so. */
    public void startCapture(FbActivity host) {
        Exercise exercise = controllerSource.controller.getExercise();
        if (host == null || exercise == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(host.getPackageManager()) == null) {
            ToastUtils.showShort("没有可用的相机");
            return;
        }
        host.getResultLauncher().launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                photoCount++;
            }
        });
    }

    /** The exercise whose answer sheet is captured. */
    public static class ControllerSource {
        public final ExerciseController controller;

        public ControllerSource(ExerciseController controller) {
            this.controller = controller;
        }
    }

    /** The screen the capture starts from. */
    public static class ActivityProvider {
        public final Activity activity;

        public ActivityProvider(Activity activity) {
            this.activity = activity;
        }

        public static ActivityProvider of(Activity activity) {
            return new ActivityProvider(activity);
        }
    }

    /** Where the card's views live: its screen and the host whose lifecycle they follow. */
    public static class ViewSource {
        public final Context context;
        public final MarkRenderer host;

        public ViewSource(Context context, MarkRenderer host) {
            this.context = context;
            this.host = host;
        }
    }

    public static class Builder {
        public final ControllerSource controllerSource;
        public final ActivityProvider activityProvider;
        public final ViewSource viewSource;

        public Builder(ControllerSource controllerSource, ActivityProvider activityProvider, ViewSource viewSource) {
            this.controllerSource = controllerSource;
            this.activityProvider = activityProvider;
            this.viewSource = viewSource;
        }
    }
}

/*
 * Loads what can be bought to ask one replier a paid question. The base view model holds the
 * business context, and this class adds the replier id and the request that sends both. The nested
 * factory keeps both values so the view model provider can build the model.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.question.pay.MomentProductInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * The products of a paid question to one replier (/moment/question/pay): what the server offers
 * for the replier and the question's business context.
 */
public class QuestionPayViewModel extends FocusPayViewModel {
    public final long replierId;

    public QuestionPayViewModel(long replierId, String bizContext) {
        super(bizContext);
        this.replierId = replierId;
    }

    @Override
    public ApiObservable<BaseRsp<List<MomentProductInfo>>> requestProducts() {
        return service().getQuestionProducts(replierId, bizContext);
    }

    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final long replierId;
        public final String bizContext;

        public Factory(long replierId, String bizContext) {
            this.replierId = replierId;
            this.bizContext = bizContext;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is not checked, so the unchecked cast holds only when the
            // provider asks for this view model or one of its supertypes.
            return (T) new QuestionPayViewModel(replierId, bizContext);
        }
    }
}

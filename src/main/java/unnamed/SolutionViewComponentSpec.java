package unnamed;

import com.vallenix.android.business.question.data.Solution;

/**
 * One question's solution view scope of the solution screen's graph: built from the question's
 * solution, id, lifecycle owner and report module, it makes the page that shows the solution.
 */
public interface SolutionViewComponentSpec {

    SolutionViewHolder createSolutionView();

    interface SolutionViewComponentBuilderSpec {
        SolutionViewComponentBuilderSpec solution(Solution solution);

        SolutionViewComponentBuilderSpec analytics(MarkRenderer analytics);

        SolutionViewComponentBuilderSpec module(SolutionViewModule module);

        SolutionViewComponentBuilderSpec questionId(long questionId);

        SolutionViewComponentSpec build();
    }
}

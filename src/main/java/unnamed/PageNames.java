package unnamed;

/**
 * The names the events give the discovery page's feeds ("current_page"), by the feed's tab id.
 */
public class PageNames {

    public static String pageName(int tabId) {
        switch (tabId) {
            case 0:
                return "推荐";
            case 1:
                return "资讯";
            case 2:
                return "圈子";
            case 3:
                return "关注";
            case 4:
                return "问答";
            case 5:
                return "招考";
            case 100:
                return "考试经验";
            default:
                return "";
        }
    }
}

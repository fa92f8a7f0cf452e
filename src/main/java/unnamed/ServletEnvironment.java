package unnamed;

/** interface for accessing Servlet Environment objects */
public interface ServletEnvironment
{

    WebAppContext getServletContext();

    /**
     * Looks up one init parameter by its name.
     */
    String getInitParameter(String name);
}

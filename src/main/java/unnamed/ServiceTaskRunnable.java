/*
 * Task that reports its topic from a() and, when run, calls the stored service's a method with its
 * taskId. All three values are fixed at construction.
 */
package unnamed;

public final class ServiceTaskRunnable extends com.xiaomi.push.aj.a {
    public final com.xiaomi.push.service.ax service;
    public final int taskId;
    public final String topic;

    public ServiceTaskRunnable(String topic, com.xiaomi.push.service.ax service, int taskId) {
        this.topic = topic;
        this.service = service;
        this.taskId = taskId;
    }

    @Override
    public String a() {
        return this.topic;
    }

    @Override
    public void run() {
        this.service.a(this.taskId);
    }
}

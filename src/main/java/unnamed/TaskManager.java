/*
 * Tracks tasks by id in a concurrent map and runs each one through the executor service of a
 * ControllerHolder, which by default is sized to twice the processor count. Submitting registers a
 * task, marks it queued, gives it the next sequence number and stores the Future of its
 * PriorityTaskRunnable. Pausing only changes the status, and stopping cancels the task and removes
 * it from the map.
 */
package unnamed;

import com.vallenix.taskqueue.request.Status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskManager {

	public final ControllerHolder executor;
	public final Map<Long, Task> tasks;

	/**
	 * Starts at 0, so the first submitted task gets sequence 1; incrementAndGet keeps the numbers
	 * unique across threads.
	 */
	public final AtomicInteger sequence;

	public TaskManager() {
		this(Runtime.getRuntime().availableProcessors() * 2);
	}

	public TaskManager(int processors) {
		executor = new ControllerHolder(processors);
		tasks = new ConcurrentHashMap<>();
		sequence = new AtomicInteger();
	}

	public void submit(final Task task) {
		executor(task);
	}

	public void stop(final long taskId) {
		// An unknown id yields null, which stopAndRemove ignores.
		stopAndRemove(tasks.get(taskId));
	}

	public void pause(final long taskId) {
		Task task = tasks.get(taskId);
		if (task != null) {
			// Only the status changes; the submitted runnable and its Future are left as they are.
			task.setStatus(Status.PAUSED);
		}
	}

	// 重新排队，不更换序号
	public void resume(final long taskId) {
		Task task = tasks.get(taskId);
		if (task != null) {
			task.setStatus(Status.QUEUED);
			task.setFuture(executor.getController().getExecutorService().submit(new PriorityTaskRunnable(task)));
		}
	}

	private void executor(final Task task) {
		// The task is in the map before it is submitted, so it can be looked up by id as soon as
		// it can run.
		tasks.put(task.getId(), task);
		task.setStatus(Status.QUEUED);
		task.setSequence(nextSequence());
		final PriorityTaskRunnable runnable = new PriorityTaskRunnable(task);
		final Future future = executor.getController().getExecutorService().submit(runnable);
		task.setFuture(future);
	}

	/**
	 * 中断任务，如果存在则从集合中删除
	 *
	 * @param task 任务
	 */
	public final void stopAndRemove(Task task) {
		if (task == null) {
			return;
		}

		task.cancel();
		tasks.remove(task.getId());
	}

	/**
	 * 移除任务
	 *
	 * @param task 任务
	 */
	public void remove(Task task) {
		// Removes the task without cancelling it, unlike stopAndRemove.
		tasks.remove(task.getId());
	}

	public ControllerHolder getExecutor() {
		return executor;
	}

	public final int nextSequence() {
		return sequence.incrementAndGet();
	}

	// 返回任务状态，任务不存在时返回 UNKNOWN
	public Status getStatus(final long taskId) {
		Task task = tasks.get(taskId);
		if (task != null) {
			return task.getStatus();
		} else {
			return Status.UNKNOWN;
		}
	}
}

/* Stand-in for kotlinx.coroutines' scheduler TaskContext (a task's blocking mode); the dispatchers here pass it on unread. */
package unnamed;

public final class TaskContext {
}

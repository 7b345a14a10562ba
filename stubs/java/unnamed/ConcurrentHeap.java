/*
 * Stand-in for kotlinx.coroutines' ThreadSafeHeap: a binary min-heap of delayed tasks (earliest
 * deadline at tasks[0]); each task keeps its index in heapIndex. Callers hold the heap's lock.
 */
package unnamed;

import java.util.Arrays;

/**
 * Unlike kotlinx's ThreadSafeHeap, this class offers no synchronized add or remove, so each caller
 * must take the lock itself.
 */
public class ConcurrentHeap {
    public DelayedTask[] tasks;
    public int size;

    public final void addTask(DelayedTask task) {
        // Unlike kotlinx's ThreadSafeHeap, whose nodes take any heap, this cast throws
        // ClassCastException unless the heap is a DelayedTaskQueue.
        task.setHeap((DelayedTaskQueue) this);
        if (tasks == null) {
            tasks = new DelayedTask[4];
        } else if (size == tasks.length) {
            tasks = Arrays.copyOf(tasks, size * 2);
        }
        int index = size++;
        tasks[index] = task;
        task.heapIndex = index;
        siftUp(index);
    }

    public final DelayedTask removeAt(int index) {
        DelayedTask removed = tasks[index];
        int last = --size;
        if (index < last) {
            swap(index, last);
            int parent = (index - 1) / 2;
            if (index > 0 && tasks[index].compareTo(tasks[parent]) < 0) {
                siftUp(index);
            } else {
                siftDown(index);
            }
        }
        tasks[last] = null;
        removed.setHeap(null);
        removed.heapIndex = -1;
        return removed;
    }

    private void siftUp(int index) {
        while (index > 0) {
            int parent = (index - 1) / 2;
            if (tasks[parent].compareTo(tasks[index]) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    private void siftDown(int index) {
        while (true) {
            int child = 2 * index + 1;
            if (child >= size) {
                return;
            }
            if (child + 1 < size && tasks[child + 1].compareTo(tasks[child]) < 0) {
                child++;
            }
            if (tasks[index].compareTo(tasks[child]) <= 0) {
                return;
            }
            swap(index, child);
            index = child;
        }
    }

    private void swap(int i, int j) {
        DelayedTask first = tasks[i];
        DelayedTask second = tasks[j];
        tasks[j] = first;
        tasks[i] = second;
        first.heapIndex = j;
        second.heapIndex = i;
    }
}

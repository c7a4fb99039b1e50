/*
 * Array-backed binary min-heap of HeapNode entries ordered by compareTo, where the node at slot i
 * has children at 2i+1 and 2i+2. Each node stores its own array index and owning heap, and swap
 * keeps both current, so removeAt can take out any node without searching. add appends a node and
 * sifts it up. removeAt moves the last node into the gap and sifts it up or down. The count lives
 * in a volatile field changed through a field updater.
 */
package app.coroutines.debug;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.coroutine.HeapNode;
import app.coroutine.TaskHeap;
import kotlin.jvm.internal.Intrinsics;

public class ThreadSafeHeap {
    public static final AtomicIntegerFieldUpdater sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size");

    public HeapNode[] array;
    private volatile int _size;

    public final void add(HeapNode node) {
        // The cast means only TaskHeap instances can add nodes without a ClassCastException.
        node.setHeap((TaskHeap) this);

        HeapNode[] heap = this.array;
        // The first add allocates four slots, and a full array doubles after that: 4 becomes 8
        // when the fifth node arrives.
        if (heap == null) {
            heap = new HeapNode[4];
            this.array = heap;
        } else if (this.size() >= heap.length) {
            Object[] objArray = Arrays.copyOf(heap, this.size() * 2);
            com.google.gson.internal.bind.a_2.j("copyOf(this, newSize)", objArray);
            heap = (HeapNode[]) objArray;
            this.array = heap;
        }
        int i = this.size();
        // Size is raised first, then the node goes into the old last slot i and rises from there.
        sizeUpdater.set(this, i + 1);
        heap[i] = node;
        node.index = i;
        this.siftUp(i);
    }

    public final int size() {
        return sizeUpdater.get(this);
    }

    /**
     * Requires 0 <= index < size and an allocated array. Size drops first, so size() names the old
     * last slot, and that slot ends up holding the removed node.
     */
    public final HeapNode removeAt(int index) {
        HeapNode[] heap = this.array;
        Intrinsics.checkNotNull(heap);

        sizeUpdater.set(this, this.size() - 1);
        siftDown:
        {
            if (index < this.size()) {
                // Swaps the gap with the last node. For example, removing slot 1 from size 5 swaps
                // slots 1 and 4.
                this.swap(index, this.size());
                int j = (index - 1) / 2;
                if (index > 0) {
                    HeapNode node = heap[index];
                    Intrinsics.checkNotNull(node);
                    HeapNode parent = heap[j];
                    Intrinsics.checkNotNull(parent);

                    // If the moved node is smaller than its parent, it can only need to rise, so
                    // it sifts up and the downward pass is skipped.
                    if (node.compareTo(parent) < 0) {
                        this.swap(index, j);
                        this.siftUp(j);
                        break siftDown;
                    }
                }
                // Otherwise the node sinks, swapping each time with its smaller child until
                // neither child is smaller or no child exists.
                while (true) {
                    int left = 2 * index + 1;
                    if (left >= this.size()) break;
                    HeapNode[] curArray = this.array;
                    Intrinsics.checkNotNull(curArray);
                    int right = left + 1;
                    int minIndex = left;
                    if (right < this.size()) {
                        HeapNode rightNode = curArray[right];
                        Intrinsics.checkNotNull(rightNode);
                        HeapNode leftNode = curArray[left];
                        Intrinsics.checkNotNull(leftNode);
                        if (rightNode.compareTo(leftNode) < 0) minIndex = right;
                    }

                    HeapNode node = curArray[index];
                    Intrinsics.checkNotNull(node);
                    HeapNode child = curArray[minIndex];
                    Intrinsics.checkNotNull(child);
                    if (node.compareTo(child) <= 0) break;
                    this.swap(index, minIndex);
                    index = minIndex;
                }
            }
        }
        // When index was already the last slot, no swap happened and the node is taken directly.
        // Either way it is detached, marked with index -1, and its slot is cleared.
        HeapNode result = heap[this.size()];
        Intrinsics.checkNotNull(result);
        result.setHeap(null);
        result.index = -1;
        heap[this.size()] = null;
        return result;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            HeapNode[] heap = this.array;
            Intrinsics.checkNotNull(heap);
            int parent = (index - 1) / 2;
            HeapNode parentNode = heap[parent];
            Intrinsics.checkNotNull(parentNode);
            HeapNode childNode = heap[index];
            Intrinsics.checkNotNull(childNode);
            // Stops as soon as the parent is not greater, so a node never passes a parent with an
            // equal key.
            if (parentNode.compareTo(childNode) <= 0) return;
            this.swap(index, parent);
            index = parent;
        }
    }

    /**
     * Both nodes' index fields are rewritten so each still knows its slot, which removeAt relies
     * on.
     */
    public final void swap(int i, int j) {
        HeapNode[] heap = this.array;
        Intrinsics.checkNotNull(heap);
        HeapNode nodeJ = heap[j];
        Intrinsics.checkNotNull(nodeJ);
        HeapNode nodeI = heap[i];
        Intrinsics.checkNotNull(nodeI);
        heap[i] = nodeJ;
        heap[j] = nodeI;
        nodeJ.index = i;
        nodeI.index = j;
    }
}

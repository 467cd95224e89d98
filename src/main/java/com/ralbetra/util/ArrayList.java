/*
 * Growable Object list backed by an array that starts at 20 slots and grows by 5 whenever it is
 * full. Lookups call equals on the stored element, so a null entry within size makes contains,
 * getIndex and removeElement throw NullPointerException. The fast methods give up order for speed,
 * while addElementAt and removeElementAt shift the tail to keep order.
 */
package com.ralbetra.util;

public class ArrayList {
    private final static int ADD_OFFSET = 5;
    private final static int INITIALIZE_SIZE = 20;
    private Object[] buf;
    private int size;
    public int range;
    public int select;
    public int range_start;
    public int range_end;


    public ArrayList() {
        this(INITIALIZE_SIZE);
    }

    public ArrayList(int ensureCapacity) {
        buf = new Object[ensureCapacity];
    }

    public void addElement(Object i) {
        if (this.size == buf.length) {
            // Fixed growth of 5 means that past the first 20 elements every fifth addition copies
            // the whole array.
            Object[] larger = new Object[buf.length + ADD_OFFSET];
            System.arraycopy(buf, 0, larger, 0, size);
            buf = larger;
        }
        buf[size++] = i;
    }

    public void addElementAt(int index, Object i) {

        // When full, the copy into the larger array also opens the gap at index in the same pass.
        if (this.size == buf.length) {
            Object[] larger = new Object[buf.length + ADD_OFFSET];
            System.arraycopy(buf, 0, larger, 0, index);
            System.arraycopy(buf, index, larger, index + 1, size - index);
            buf = larger;
        } else {
            System.arraycopy(buf, index, buf, index + 1, size - index);
        }
        buf[index] = i;
        size++;
    }

    public boolean contains(Object i) {
        boolean found = false;
        for (int j = 0; j < size; j++) {
            if (buf[j].equals(i)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public Object elementAt(int index) {
        return buf[index];
    }

    /**
     * Moves the last element into the gap, so order changes; removing index 1 from a, b, c gives
     * a, c.
     */
    public void fastRemoveElementAt(int index) {
        buf[index] = buf[size - 1];
        buf[size - 1] = null;
        size -= 1;
    }

    /**
     * Only resets the count; old references stay in buf until overwritten.
     */
    public void fastReset() {
        size = 0;
    }

    public int getIndex(Object i) {
        int pos = -1;
        for (int j = 0; j < size; j++) {
            if (buf[j].equals(i)) {
                pos = j;
                break;
            }
        }
        return pos;
    }

    public void removeElement(Object i) {

        int pos = -1;
        for (int j = 0; j < size; j++) {
            if (buf[j].equals(i)) {
                pos = j;
                break;

            }
        }
        // удалить его
        if (pos != -1) removeElementAt(pos);
    }

    public void removeElementAt(int index) {
        // Shifts the tail left by one, then nulls the freed last slot.
        System.arraycopy(buf, index + 1, buf, index, size - (index + 1));
        size -= 1;
        buf[size] = null;

    }

    public void setElementAt(int index, Object i) {
        buf[index] = i;
    }


    public int size() {
        return size;
    }

    public void swapElementAt(int i, int j) {
        Object temp;
        temp = buf[i];
        buf[i] = buf[j];
        buf[j] = temp;
    }

}

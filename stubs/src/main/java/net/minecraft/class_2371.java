// Stand-in for Minecraft's DefaultedList (net.minecraft.util.collection.DefaultedList).
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list that refuses nulls; fixed size when made with ofSize. */
public class class_2371<E> extends java.util.AbstractList<E> {
    private final List<E> delegate;
    private final E defaultValue;

    protected class_2371(List<E> delegate, E defaultValue) {
        this.delegate = delegate;
        this.defaultValue = defaultValue;
    }

    /** A fixed-size list filled with the default value. */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        Object[] a = new Object[size];
        Arrays.fill(a, defaultValue);
        @SuppressWarnings("unchecked")
        List<E> list = (List<E>) Arrays.asList(a);
        return new class_2371<>(list, defaultValue);
    }

    /** A growable list (DefaultedList.of()). */
    public static <E> class_2371<E> method_10211() {
        return new class_2371<>(new ArrayList<>(), null);
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        if (element == null) throw new NullPointerException();
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        if (element == null) throw new NullPointerException();
        delegate.add(index, element);
    }

    @Override
    public E remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    /** Fills every slot with the default value (or empties a growable list). */
    @Override
    public void clear() {
        if (defaultValue == null) {
            delegate.clear();
        } else {
            for (int i = 0; i < size(); i++) set(i, defaultValue);
        }
    }
}

package com.my365.base.rv;

/**
 * The item of a BaseAdapter list: holds its data; the dto's class picks the row's layout and holder (see DtoStyle).
 * Written in Java so that Kotlin callers may read the data as {@code dto.data} or {@code dto.getData()}.
 */
public class BaseDto<T> {
    /**
     * Set once in the constructor and held as given; null is allowed.
     */
    private final T data;

    public BaseDto(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}

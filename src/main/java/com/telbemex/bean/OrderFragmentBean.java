package com.telbemex.bean;

/**
 * A tab of the order pager: its title and the fragment class it shows.
 */
public class OrderFragmentBean extends ChatFollowFragmentBean {
    public OrderFragmentBean(String title, Class<?> fragment) {
        super(title, fragment);
    }
}

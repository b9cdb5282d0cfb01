package com.tz.tiziread.Bean.e_book;

/** The same list as {@link E_BookListBean}, from another endpoint. */
public class E_BookSearchListBean extends E_BookListBean {
}

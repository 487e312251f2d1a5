package com.dratero.ashokar_kathaigal;

/**
 * One page of the book's navigation index: the title of its chapter and its page number.
 */
public class DataModel {

    private final String title;
    private final String pageNo;
    private final String description;

    public DataModel(String title, String pageNo, String description) {
        this.title = title;
        this.pageNo = pageNo;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getPageNo() {
        return pageNo;
    }
}

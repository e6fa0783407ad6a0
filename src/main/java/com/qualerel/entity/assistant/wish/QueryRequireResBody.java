package com.qualerel.entity.assistant.wish;

import java.util.LinkedList;

/**
 * 心愿城市-QueryRequire 查询心愿单
 *
 */
public class QueryRequireResBody {
    /**
     * Entries sit in a LinkedList, so get(i) walks the list each time. Iterate instead of indexing
     * in a loop.
     */
    private LinkedList<RequireList> requireList;

    public QueryRequireResBody() {
        super();
    }

    /**
     * @return the requireList
     */
    public LinkedList<RequireList> getRequireList() {
        return requireList;
    }


    /**
     * @param requireList the requireList to set
     */
    public void setRequireList(LinkedList<RequireList> requireList) {
        this.requireList = requireList;
    }


}

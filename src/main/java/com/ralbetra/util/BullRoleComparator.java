/*
 * Orders Bull objects ascending by getCurPositiony, returning 1, -1 or 0 from the sign of their
 * difference.
 */
package com.ralbetra.util;

import com.fenvania.taoniu.Bull;

import java.util.Comparator;

/**
 * 按当前位置比较 Bull
 */
public class BullRoleComparator implements Comparator<Bull> {  
    @Override  
    // 指定排序算法  
    public int compare(Bull o1, Bull o2) {  
        return (o1.getCurPositiony() - o2.getCurPositiony() > 0) ? 1 : ((o1.getCurPositiony() - o2.getCurPositiony() < 0) ? -1 : 0);  
    }  
}

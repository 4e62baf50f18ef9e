/*
 * Builds request parameter maps by reflection, keyed by each public field's name; getFields also
 * returns inherited and static public fields.
 */
package com.norvaza.diagnosis.http;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * ============================================
 * 描述：类中的成员（变量）转换为map，变量名为key，值为value，
 * 并将不为空的参数存储到map中，方便加入请求接口
 * ============================================
 */

public class PacketParams {
    public static HashMap getHash(Object o) {
        HashMap<String, String> map = new HashMap<>();
        Field[] field = o.getClass().getFields();
        for (int j = 0; j < field.length; j++) {
            try {
                // Null and empty-text values are skipped: with name = "a" and code = null the map
                // holds only name=a, and an Integer 5 becomes "5"; a field whose read fails is
                // logged and left out.
                if (field[j].get(o) != null && !TextUtils.isEmpty(field[j].get(o).toString())) {
                    map.put(field[j].getName(), field[j].get(o).toString());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}

package com.lannoro.pi.widget.sort;

import com.lannoro.pi.model.SortModel;

import java.util.Comparator;

/**
 * 排序规则 :
 * "@" 排在最前, "#" 排在最后, 其余按字母顺序排序
 */
@SuppressWarnings("rawtypes")
public class PinyinComparator2 implements Comparator<SortModel> {

	/**
	 * Only getPinyin is compared, so items with the same pinyin compare equal and keep no
	 * further order.
	 */
	public int compare(SortModel o1, SortModel o2) {
		if (o1.getPinyin().equals(o2.getPinyin())) {
			return 0;
		} else if (o1.getPinyin().equals("@") || o2.getPinyin().equals("#")) {
			return -1;
		} else if (o1.getPinyin().equals("#")
				|| o2.getPinyin().equals("@")) {
			return 1;
		} else {
			return o1.getPinyin().compareTo(o2.getPinyin());
		}
	}

}

/*
 * Orders T9ContactInfo items by one sort letter taken from getPinyin. The letter is the
 * upper-cased first character of the CharacterParser.convert output if it is A to Z, otherwise
 * "#". Equal letters compare as 0, and "#" sorts after every letter.
 */
package com.lannoro.pi.widget.sort;

import com.lannoro.common.entity.T9ContactInfo;
import com.lannoro.pi.utils.CharacterParser;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
public class PinyinComparatorContacts implements Comparator<T9ContactInfo> {
    private CharacterParser characterParser;
	public int compare(T9ContactInfo o1, T9ContactInfo o2) {
	    characterParser = CharacterParser.getInstance();
		String sortLetter1 = filledData(o1.getPinyin());
		String sortLetter2 = filledData(o2.getPinyin());
		if (sortLetter1.equals(sortLetter2)) {
			return 0;
		}
		// Example: "B" against "#" returns -1 here, because the second letter is "#".
		if(sortLetter1.equals("@") || sortLetter2.equals("#")) {
			return -1;
		} else if (sortLetter1.equals("#") || sortLetter2.equals("@")) {
			return 1;
		} 
		return sortLetter1.compareTo(sortLetter2);
	}

	private String filledData(String name) {
        String sortString = characterParser.convert(name).substring(0, 1).toUpperCase();
        if (sortString.matches("[A-Z]")) {
            return sortString.toUpperCase();
        } else {
            return "#";
        }
    }

}

/*
 * Orders MusicBean items by one sort letter per file name. The letter is the upper-cased first
 * character of the CharacterParser.convert output if it is A to Z, otherwise "#". Items sharing a
 * letter compare equal, and "#" sorts after every letter.
 */
package com.lannoro.pi.widget.sort;

import com.lannoro.common.entity.MusicBean;
import com.lannoro.pi.utils.CharacterParser;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
public class PinyinComparator implements Comparator<MusicBean> {
    private CharacterParser characterParser;
	public int compare(MusicBean o1, MusicBean o2) {
	    characterParser = CharacterParser.getInstance();

		String sortLetter1 = filledData(o1.mFileName);
		String sortLetter2 = filledData(o2.mFileName);

		if (sortLetter1.equals(sortLetter2)) {
			return 0;
		}
		if(sortLetter1.equals("@") || sortLetter2.equals("#")) {
			return -1;
		} else if (sortLetter1.equals("#") || sortLetter2.equals("@")) {
			return 1;
		} 
		return sortLetter1.compareTo(sortLetter2);
	}

	private String filledData(String name) {
        // The converted name must be non-empty, because substring(0, 1) throws on an empty one.
        String sortString = characterParser.convert(name).substring(0, 1).toUpperCase();
        if (sortString.matches("[A-Z]")) {
            return sortString.toUpperCase();
        } else {
            return "#";
        }
    }

}

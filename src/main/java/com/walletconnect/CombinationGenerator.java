/*
 * Builds sets of lists that pair replacement characters with keys, one key per recursive call.
 * Each call takes the next key from the iterator and extends every list in the current set with
 * two-character strings: a replacement, then that key. The new set is passed on until the iterator
 * is empty. The iterator is consumed as it goes, so a second pass needs a new one.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CombinationGenerator implements Iterable<Map<Character, Character>> {

    /**
     * Every key from the iterator must map in original to an Iterable of Character, or the cast
     * fails. Example: a set holding one empty list and key 'a' mapped to ['x'] gives {["xa"]}.
     * Then key 'b' mapped to ['x'] finds "xa" starting with 'x', so it keeps ["xa"] and adds
     * ["xb"].
     */
    public static Set expandCombinations(HashMap original, Iterator keys, LinkedHashSet currentSet) {

        if (!keys.hasNext()) {
            return currentSet;
        }

        Character key = (Character)keys.next();
        LinkedHashSet newSet = new LinkedHashSet();
        Iterator replacements = ((Iterable)original.get(key)).iterator();


        while(replacements.hasNext()) {
            char replacement = ((Character)replacements.next());
            Iterator setIterator = ((Iterable)currentSet).iterator();


            while(setIterator.hasNext()) {
                boolean alreadyAdded = false;
                List current = (List)setIterator.next();


                for(int i=0; i < current.size() ; i++) {
                    if (((String)current.get(i)).charAt(0) == replacement) {
                        ArrayList newVersion = new ArrayList(current);
                        newVersion.remove(i); // Remove the old value at the found index...
                        newVersion.add(String.valueOf(new char[]{replacement, (char)key})); // ...and add the new one
                        // Both the unchanged list and the edited copy go into the new set. Lists
                        // compare by content, so duplicates collapse while insertion order is
                        // kept.
                        newSet.add(current);
                        newSet.add(newVersion);
                        alreadyAdded = true;
                        break;
                    }
                }

                if (!alreadyAdded) {
                    ArrayList newVersion = new ArrayList(current);
                    newVersion.add(String.valueOf(new char[]{replacement, (char)key}));
                    newSet.add(newVersion);
                }
            }

        }

        return expandCombinations(original, keys, newSet);
    }

    @Override
    public Iterator<Map<Character, Character>> iterator() {
        return null;
    }
}

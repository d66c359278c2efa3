/*
 * Finds dictionary words hidden behind leet-style character substitutions in a password. match
 * first narrows the static leetMap to the substitute characters that occur in the password,
 * expands those into combinations of substitution maps through CombinationGenerator, and
 * translates the password through each map. Each translation is searched against the dictionary,
 * and hits whose original text already equals the expected word are dropped, so only matches that
 * needed a substitution remain. Surviving matches record the substitutions seen in the matched
 * slice, are filtered by size and returned sorted.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LeetSpeakMatcher extends MatcherBase {
    /**
     * Maps a plain letter to the characters that may stand in for it; some substitutes are shared,
     * such as '1' and '|' for both i and l, and '7' for both l and t.
     */
    public static final HashMap leetMap = new HashMap();
    public final Map<String, Map<String, Integer>> dictionary;

    static  {
        leetMap.put('a', Arrays.asList(new Character[]{'4', '@'}));
        leetMap.put('b', Arrays.asList(new Character[]{'8'}));
        leetMap.put('c', Arrays.asList(new Character[]{'(', '{', '[', '<'}));
        leetMap.put('e', Arrays.asList(new Character[]{'3'}));
        leetMap.put('g', Arrays.asList(new Character[]{'6', '9'}));
        leetMap.put('i', Arrays.asList(new Character[]{'1', '!', '|'}));
        leetMap.put('l', Arrays.asList(new Character[]{'1', '|', '7'}));
        leetMap.put('o', Arrays.asList(new Character[]{'0'}));
        leetMap.put('s', Arrays.asList(new Character[]{'$', '5'}));
        leetMap.put('t', Arrays.asList(new Character[]{'+', '7'}));
        leetMap.put('x', Arrays.asList(new Character[]{'%'}));
        leetMap.put('z', Arrays.asList(new Character[]{'2'}));
    }

    public LeetSpeakMatcher(Map<String, Map<String, Integer>> map) {
        // A null dictionary becomes an empty map rather than being kept as null.
        this.dictionary = map == null ? new HashMap<>() : map;
    }

    @Override 
    public final ArrayList match(CharSequence password) {
        ArrayList matches = new ArrayList();
        HashMap table = leetMap;
        // Set of distinct password characters, used below only for membership tests.
        HashMap presentChars = new HashMap();
        for (int i = 0; i < password.length(); i++) {
            presentChars.put(Character.valueOf(password.charAt(i)), Boolean.TRUE);
        }
        // Keeps, per letter, only the substitutes present in the password; for "p4ss" this leaves
        // just a -> [4], since no other substitute character occurs.
        HashMap relevantSubs = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) table.entrySet()) {
            Character letter = (Character) entry.getKey();
            List<Character> substitutes = (List) entry.getValue();
            ArrayList presentSubs = new ArrayList();
            for (Character substitute : substitutes) {
                if (presentChars.containsKey(substitute)) {
                    presentSubs.add(substitute);
                }
            }
            if (presentSubs.size() > 0) {
                relevantSubs.put(letter, presentSubs);
            }
        }
        LinkedHashSet seed = new LinkedHashSet();
        // Seeded with a single empty list before expanding over every letter in relevantSubs.
        seed.add(new ArrayList());
        Set combinations = CombinationGenerator.expandCombinations(relevantSubs, relevantSubs.keySet().iterator(), seed);
        ArrayList substitutionMaps = new ArrayList();
        for (List pairs : (Set<List>) combinations) {
            HashMap substitution = new HashMap();
            for (CharSequence pair : (List<CharSequence>) pairs) {
                // Each pair is a two-character sequence: its first char becomes the key and its
                // second the value in this substitution map.
                substitution.put(pair.charAt(0), pair.charAt(1));
            }
            substitutionMaps.add(substitution);
        }
        for (Map substitution : (ArrayList<Map>) substitutionMaps) {
            // An empty map would translate nothing; meeting one stops the whole loop, not just
            // this iteration.
            if (substitution.isEmpty()) {
                break;
            }
            ArrayList translatedChars = new ArrayList();
            for (int i = 0; i < password.length(); i++) {
                char charAt = password.charAt(i);
                // Characters that are keys of the current map are replaced, and all others are
                // copied unchanged.
                if (substitution.containsKey(charAt)) {
                    charAt = (Character) substitution.get(charAt);
                }
                translatedChars.add(Character.valueOf(charAt));
            }
            StringBuilder sb = new StringBuilder();
            for (Character character : (ArrayList<Character>) translatedChars) {
                sb.append(character.charValue());
            }
            WordCase translated = new WordCase(sb);
            // Wipe the temporary buffer once its contents have been copied
            if ((Object) sb instanceof WordCase) {
                ((WordCase) (Object) sb).release();
            } else {
                for (int i = 0; i < sb.length(); i++) {
                    sb.setCharAt(i, ' ');
                }
                sb.setLength(0);
            }
            for (PasswordMatch candidate : (ArrayList<PasswordMatch>) new Searcher(this.dictionary).search(translated)) {
                int start = candidate.start;
                int end = candidate.end;
                // The candidate's end is inclusive, hence end + 1 for subSequence.
                WordCase original = new WordCase(password.subSequence(start, end + 1));
                WordCase normalized = WordCase.normalize(original);
                CharSequence expected = candidate.expected;
                // If the original slice already normalizes to the expected word, no substitution
                // was needed, so the candidate is released and skipped.
                if (normalized.equals(expected)) {
                    original.release();
                    normalized.release();
                    continue;
                }
                HashMap<Character, Character> usedSubs = new HashMap<>();
                // Records only the map entries whose key character appears somewhere in the
                // matched original slice.
                for (Map.Entry entry : (Set<Map.Entry>) substitution.entrySet()) {
                    Character key = (Character) entry.getKey();
                    Character value = (Character) entry.getValue();
                    int index = 0;
                    int foundAt = -1;
                    while (true) {
                        if (index >= original.chars.length) {
                            break;
                        } else if (original.chars[index] == key.charValue()) {
                            foundAt = index;
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (foundAt != -1) {
                        usedSubs.put(key, value);
                    }
                }
                ArrayList descriptions = new ArrayList();
                for (Map.Entry<Character, Character> entry : usedSubs.entrySet()) {
                    descriptions.add(String.format("%s -> %s", entry.getKey(), entry.getValue()));
                }
                Arrays.toString(descriptions.toArray(new String[0]));
                // The original slice is handed to the match and not released here; only the
                // normalized copy is released.
                PasswordMatch.Builder builder = new PasswordMatch.Builder(2, candidate.start, end, original);
                builder.expected = expected;
                builder.variant = candidate.variant;
                builder.prefix = candidate.prefix;
                builder.suffix = candidate.suffix;
                builder.substitutions = usedSubs;
                builder.partial = true;
                matches.add(new PasswordMatch(builder));
                normalized.release();
            }
        }
        ArrayList result = new ArrayList();
        for (PasswordMatch passwordMatch : (ArrayList<PasswordMatch>) matches) {
            // Only matches whose getSize() exceeds one are returned.
            if (passwordMatch.getSize() > 1) {
                result.add(passwordMatch);
            }
        }
        MatcherBase.sortMatches(result);
        return result;
    }
}

/*
 * Builds keyboard adjacency tables from text pictures of layouts. Each layout's resource text is
 * read into a string and split into whitespace-separated key tokens. Each token is placed on a
 * grid cell computed from its line number and character offset. The geometry decides how far each
 * row is shifted and which cells count as neighbours: six for staggered rows and eight for
 * keypads. The constructor then maps every character of every token to the tokens at its neighbour
 * cells, and derives the key count and the average number of present neighbours. The five built-in
 * layouts are created once, when the class loads.
 */
package com.walletconnect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyboardLayout {
    /**
     * Built during class initialisation, so a read error in loadResource makes initialisation of
     * this class fail.
     */
    public static final List<KeyboardLayout> ALL = Arrays.asList(new KeyboardLayout[]{
            new KeyboardLayout("qwerty", new StaggeredGeometry(loadResource("qwerty.txt"))),
            new KeyboardLayout("dvorak", new StaggeredGeometry(loadResource("dvorak.txt"))),
            new KeyboardLayout("jis", new StaggeredGeometry(loadResource("jis.txt"))),
            new KeyboardLayout("keypad", new KeypadGeometry(loadResource("keypad.txt"))),
            new KeyboardLayout("mac_keypad", new KeypadGeometry(loadResource("mac_keypad.txt")))});
    /**
     * Maps each key character to the tokens at its neighbour cells, in the geometry's neighbour
     * order. A null entry marks a neighbour cell that holds no key.
     */
    public final HashMap keyMap;
    /**
     * Counts distinct characters, not tokens, so a two-character token contributes up to two
     * entries.
     */
    public final int keyCount;
    /**
     * Mean number of non-null neighbours per character in keyMap.
     */
    public final double averageNeighbors;
    public final String name;
    public final boolean staggered;

    public KeyboardLayout(String name, LayoutGeometry geometry) {
        this.name = name;
        HashMap positions = new HashMap<>();
        LayoutGeometry.CharMatcher charMatcher = LayoutGeometry.WHITESPACE;
        String source = geometry.source;
        ArrayList tokens = LayoutGeometry.split(source, charMatcher);
        // Every key is assumed to occupy a slot as wide as the first token plus one separating
        // space; tokens of length 2 give slotWidth 3. Empty source text fails here, because there
        // is no first token.
        int tokenLength = ((String) tokens.get(0)).length();
        // Rows are numbered from 1, so a staggered layout's first row has offset 0.
        int row = 1;
        int slotWidth = tokenLength + 1;
        for (String token : (ArrayList<String>) tokens) {
        }
        // split the layout into its non-empty lines
        int sourceLength = source.length();
        ArrayList lines = new ArrayList<>();
        int index = 0;
        boolean inLine = false;
        int lineStart = 0;
        // Same scan as LayoutGeometry.split, with '\n' as the only separator. Blank lines are
        // dropped and do not advance the row counter.
        while (index < sourceLength) {
            if (source.charAt(index) == '\n') {
                if (inLine) {
                    lines.add(source.substring(lineStart, index));
                    inLine = false;
                }
                lineStart = index + 1;
                index = lineStart;
                continue;
            }
            index++;
            inLine = true;
        }
        // Keeps the last line when the text does not end with a newline.
        if (inLine) {
            lines.add(source.substring(lineStart, index));
        }
        for (String line : (ArrayList<String>) lines) {
            // Staggered rows shift one character further right per row, so that shift is removed
            // before the index is divided into columns.
            int indexOffset = geometry.indexOffset(row);
            for (String token : (ArrayList<String>) LayoutGeometry.split(line, charMatcher)) {
                // Example: slotWidth 3, staggered row 2 (offset 1), token at character 7: position
                // 6, column 2.
                int position = line.indexOf(token) - indexOffset;
                int column = position / slotWidth;
                int remainder = position % slotWidth;
                // Cells are looked up by value, which relies on GridPosition's equals and
                // hashCode.
                positions.put(new GridPosition(column, row), token);
            }
            row++;
        }
        HashMap hashMap = new HashMap<>();
        // Every character of a token gets that token's neighbour list. A character that appears in
        // two tokens keeps the list from whichever entry is iterated last, and HashMap iteration
        // order is unspecified.
        for (Map.Entry entry : (Set<Map.Entry>) positions.entrySet()) {
            for (char key : ((String) entry.getValue()).toCharArray()) {
                ArrayList neighborTokens = new ArrayList<>();
                for (GridPosition gridPosition : geometry.neighbors((GridPosition) entry.getKey())) {
                    // positions.get gives null for cells with no key, so each list has exactly one
                    // entry per neighbour direction, nulls included.
                    neighborTokens.add(positions.get(gridPosition));
                }
                hashMap.put(key, neighborTokens);
            }
        }
        this.keyMap = hashMap;
        this.staggered = geometry.isStaggered();
        this.keyCount = keyMap.size();
        double total = 0.0;
        // Sums, over all characters, how many neighbour slots hold a key.
        for (Map.Entry entry : (Set<Map.Entry>) keyMap.entrySet()) {
            List neighborTokens = (List) entry.getValue();
            ArrayList present = new ArrayList<>();
            for (String token : (List<String>) neighborTokens) {
                if (token != null) {
                    present.add(token);
                }
            }
            total += (double) present.size();
        }
        ArrayList keys = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) keyMap.entrySet()) {
            keys.add(entry.getKey());
        }
        // keys has one entry per keyMap entry, so this is total divided by keyCount. Example: two
        // keys with 3 and 5 present neighbours give 4.0.
        this.averageNeighbors = total / keys.size();
    }

    /**
     * Reads a layout file from the classpath as UTF-8. Every line ending becomes '\n' and the text
     * always ends with one, because readLine strips terminators. An IOException is rethrown
     * unchecked as IllegalArgumentException.
     */
    public static String loadResource(String name) {
        try (InputStream resourceAsStream = ResourceStreams.open("com/nulabinc/zxcvbn/matchers/keyboards/".concat(name));
             BufferedReader reader = new BufferedReader(new InputStreamReader(resourceAsStream, StandardCharsets.UTF_8))) {
            StringBuilder builder = new StringBuilder(4096);
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Immutable cell coordinate used as a HashMap key. Equality and hash depend only on column and
     * row.
     */
    public static final class GridPosition {

        public final int column;
        public final int row;

        public GridPosition(int column, int row) {
            this.column = column;
            this.row = row;
        }

        @Override
        public final String toString() {
            return StringBuilders.appendAndClose(new StringBuilder("[").append(this.column).append(","), this.row, ']');
        }

        @Override
        public final int hashCode() {
            // Example: (2,3) hashes to 65. Distinct cells can collide, as (0,31) and (1,0) both
            // give 31, and equals still tells them apart.
            return (this.column * 31) + this.row;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GridPosition)) {
                return false;
            }
            GridPosition gridPosition = (GridPosition) obj;
            if (this.column == gridPosition.column && this.row == gridPosition.row) {
                return true;
            }
            return false;
        }
    }

    /**
     * Square grid with no row shift, so each key has eight neighbour cells, diagonals included.
     */
    public static final class KeypadGeometry extends LayoutGeometry {

        public KeypadGeometry(String source) {
            super(source);
        }

        @Override
        public final List<GridPosition> neighbors(GridPosition position) {
            GridPosition[] adjacent = new GridPosition[8];
            int column = position.column;
            int row = position.row;
            // Listed clockwise on screen, starting from the left neighbour; rows grow downward as
            // text lines do.
            adjacent[0] = new GridPosition(column - 1, row);
            adjacent[1] = new GridPosition(column - 1, row - 1);
            adjacent[2] = new GridPosition(column, row - 1);
            adjacent[3] = new GridPosition(column + 1, row - 1);
            adjacent[4] = new GridPosition(column + 1, row);
            adjacent[5] = new GridPosition(column + 1, row + 1);
            adjacent[6] = new GridPosition(column, row + 1);
            adjacent[7] = new GridPosition(column - 1, row + 1);
            return Arrays.asList(adjacent);
        }

        @Override
        public final int indexOffset(int row) {
            return 0;
        }

        @Override
        public final boolean isStaggered() {
            return false;
        }
    }

    /**
     * Each row is shifted one character right of the row above, so a key touches six cells: two on
     * its own row and two each above and below.
     */
    public static final class StaggeredGeometry extends LayoutGeometry {

        public StaggeredGeometry(String source) {
            super(source);
        }

        @Override
        public final List<GridPosition> neighbors(GridPosition position) {
            GridPosition[] adjacent = new GridPosition[6];
            int column = position.column;
            int row = position.row;
            // The shift places the upper neighbours at columns column and column+1, and the lower
            // ones at column-1 and column. They are listed clockwise from the left.
            adjacent[0] = new GridPosition(column - 1, row);
            adjacent[1] = new GridPosition(column, row - 1);
            adjacent[2] = new GridPosition(column + 1, row - 1);
            adjacent[3] = new GridPosition(column + 1, row);
            adjacent[4] = new GridPosition(column, row + 1);
            adjacent[5] = new GridPosition(column - 1, row + 1);
            return Arrays.asList(adjacent);
        }

        @Override
        public final int indexOffset(int row) {
            // Row 1 gives 0, row 2 gives 1, and so on. The constructor subtracts this from a
            // token's character index before the column division.
            return row - 1;
        }

        @Override
        public final boolean isStaggered() {
            return true;
        }
    }

    /**
     * Holds a layout's raw text and leaves to subclasses the row shift, the neighbour cells and
     * the staggered flag that the KeyboardLayout constructor uses.
     */
    public static abstract class LayoutGeometry {

        public static final CharMatcher WHITESPACE = new CharMatcher() {
            @Override
            public final boolean matches(char c) {
                return Character.isWhitespace(c);
            }
        };

        public final String source;

        static {
            new CharMatcher() {
                @Override
                public final boolean matches(char c) {
                    return c == '\n';
                }
            };
        }

        public LayoutGeometry(String source) {
            this.source = source;
        }

        // splits on every matching char, skipping empty parts
        public static ArrayList split(String text, CharMatcher matcher) {
            int length = text.length();
            ArrayList parts = new ArrayList<>();
            int index = 0;
            boolean inPart = false;
            int start = 0;
            // Example: "a  b\n" with the whitespace matcher gives [a, b]. Empty text, or text made
            // only of separators, gives an empty list.
            while (index < length) {
                if (matcher.matches(text.charAt(index))) {
                    if (inPart) {
                        parts.add(text.substring(start, index));
                        inPart = false;
                    }
                    start = index + 1;
                    index = start;
                    continue;
                }
                index++;
                inPart = true;
            }
            if (inPart) {
                parts.add(text.substring(start, index));
            }
            return parts;
        }

        public abstract int indexOffset(int row);

        public abstract List<GridPosition> neighbors(GridPosition position);

        public abstract boolean isStaggered();

        public interface CharMatcher {

            boolean matches(char c);
        }

    }
}

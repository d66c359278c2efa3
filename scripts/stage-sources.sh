#!/bin/bash
# Stages the sources the build compiles: every .kt/.java file under src/main/java (and stubs/java, where it
# exists) except those listed in pending-sources.txt (paths from the project root, # comments allowed).
# usage: stage-sources.sh <project root> <out dir>
set -euo pipefail
ROOT=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$ROOT"
for dir in src/main/java stubs/java; do
  [ -d "$dir" ] || continue
  find "$dir" -type f \( -name '*.kt' -o -name '*.java' \) | sort \
    | { grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' pending-sources.txt; echo /dev/null) || true; } \
    | while read -r f; do mkdir -p "$OUT/$(dirname "${f#$dir/}")"; cp "$f" "$OUT/${f#$dir/}"; done
done
echo "[stage-sources] $(find "$OUT" -type f | wc -l) files staged, $(grep -c '^src/' pending-sources.txt || true) pending"

#!/bin/bash
# Generate R.java (app + every library package) and the compiled resources APK with Debian's aapt v1,
# then write Robolectric's com/android/tools/test_config.properties (binary resources mode).
# Expects the AARs exploded under <module>/target/aar/<group path>/<artifact>/<version>/.
set -euo pipefail
# usage: aapt-resources.sh <module dir> <app package> <aar-order.txt> <framework-res.apk> <android-all.jar> [framework api]
MOD=$1; PKG=$2; ORDER=$3; FW=$4; ANDROID_ALL=$5; FW_API=${6:-29}   # Debian's framework-res.apk is Android 10 = API 29
JAVA=${JAVA:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}/bin/java}
T=$MOD/target; AAR=$T/aar; MAIN=${MAIN_DIR:-$MOD/src/main}
GEN=$T/generated-sources/aapt; OUT=$T/aapt; CFG=$T/generated-test-resources/aapt/com/android/tools
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT" "$CFG"

# aapt v1 has no 'navigation' resource type: stage the app's res with res/navigation*/ moved to res/xml*/
# and @navigation/ references rewritten to @xml/; R.navigation is re-added to R.java below.
APPRES=$OUT/app-res
cp -r "$MAIN/res" "$APPRES"
navnames=()
for d in "$APPRES"/navigation*; do
  [ -d "$d" ] || continue
  x="$APPRES/xml${d##*/navigation}"; mkdir -p "$x"
  for f in "$d"/*.xml; do navnames+=("$(basename "$f" .xml)"); mv "$f" "$x/"; done
  rmdir "$d"
done
if [ ${#navnames[@]} -gt 0 ]; then { grep -rl '@navigation/' "$APPRES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'; fi

# Resource dirs in priority order: app first, then AARs dependents-before-dependencies (aapt: first match wins)
resargs=(-S "$OUT/app-res-fixed")
fixargs=("$APPRES=$OUT/app-res-fixed")
pkgs=()
while read -r gav; do
  [[ -z "$gav" || "$gav" == \#* ]] && continue
  IFS=: read -r g a v <<< "$gav"
  d=$AAR/${g//.//}/$a/$v
  [ -d "$d" ] || { echo "missing exploded AAR $d" >&2; exit 1; }
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fixargs+=("$d/res=$OUT/aar-res/$g/$a/res"); resargs+=(-S "$OUT/aar-res/$g/$a/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done < "$ORDER"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)

# Framework attrs known to the -I apk; AarResFix drops newer android:* attrs and fixes aapt2-only syntax
aapt dump resources "$FW" 2>/dev/null | grep -o 'android:attr/[A-Za-z0-9_]*' | cut -d/ -f2 | sort -u > "$OUT/framework-attrs.txt"
"$JAVA" "$(dirname "$0")/AarResFix.java" "$OUT/framework-attrs.txt" "$FW_API" "$OUT/ids-res" "${fixargs[@]}"
resargs+=(-S "$OUT/ids-res")

# One aapt call produces both R.java files and resources.ap_, so the ids always agree.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 24 --target-sdk-version 35 \
  -M "$MAIN/AndroidManifest.xml" -I "$FW" "${resargs[@]}" \
  -J "$GEN" --extra-packages "$extra" -F "$OUT/resources.ap_" ${AAPT_EXTRA:-} \
  $([ -d "$MAIN/assets" ] && echo -A "$MAIN/assets")

# Re-add dropped API 30+ framework attrs to styleables (real ids from android-all) and check R.txt symbols
rtxt=()
while read -r gav; do
  [[ -z "$gav" || "$gav" == \#* ]] && continue
  IFS=: read -r g a v <<< "$gav"; d=$AAR/${g//.//}/$a/$v
  [ -s "$d/R.txt" ] && rtxt+=("$d/R.txt=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done < "$ORDER"
"$JAVA" "$(dirname "$0")/RFix.java" "$ANDROID_ALL" "$OUT/dropped-styleable-attrs.txt" "$GEN" "${rtxt[@]}"

# R.navigation.<name> = same id as R.xml.<name> (app package only)
if [ ${#navnames[@]} -gt 0 ]; then
  RJ=$GEN/${PKG//.//}/R.java
  { echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${navnames[@]}" | sort -u); do
      id=$(awk -v n="$n" '/public static final class xml/{x=1} x && $0 ~ "int "n"=" {print; exit}' "$RJ" | sed 's/.*=\(0x[0-9a-f]*\);.*/\1/')
      echo "        public static final int $n=$id;"
    done
    echo "    }"; echo "}"; } > "$OUT/nav.part"
  sed -i '$ d' "$RJ"   # drop the final closing brace of class R
  cat "$OUT/nav.part" >> "$RJ"
fi

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "[aapt] $(( ${#resargs[@]} / 2 )) res dirs, $(echo "$extra" | tr : '\n' | wc -l) library R packages -> $OUT/resources.ap_"

#!/bin/bash
# Unpacks the AARs Maven resolved and compiles app + AAR resources with Debian's aapt (v1).
# Usage: aapt.sh <project basedir> <build dir>   (run by Maven in generate-sources, after
# maven-dependency-plugin wrote target/aars.txt and target/test-aars.txt)
set -euo pipefail
BASE=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt
rm -rf "$T/aars" "$GEN"; mkdir -p "$T/aars" "$GEN" "$T/classes" "$T/test-classes"

# test-scope AARs (androidx.test:monitor, ... from Robolectric): classes only
IFS=: read -ra TEST_AARS < "$T/test-aars.txt" || true
for aar in "${TEST_AARS[@]}"; do
  (cd "$T/test-classes" && jar xf "$aar" classes.jar && jar xf classes.jar && rm -rf classes.jar META-INF)
done

res_args=(-S "$BASE/src/main/res"); pkgs=()
IFS=: read -ra AARS < "$T/aars.txt" || true          # AAR files, Maven resolution order
for aar in "${AARS[@]}"; do
  d=$T/aars/$(basename "$aar" .aar); mkdir -p "$d"
  (cd "$d" && jar xf "$aar" classes.jar AndroidManifest.xml res)
  [ -f "$d/classes.jar" ] && (cd "$T/classes" && jar xf "$d/classes.jar" && rm -rf META-INF)
  [ -d "$d/res" ] || continue
  # framework-res.apk is API 29: drop resource folders qualified for API 30+
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  # aapt2-only syntax -> aapt v1: <id>, formats on android: attrs, fraction dimens;
  # android:lStar (API 31) becomes a local attr "android_lStar" so that the R field
  # ColorStateListItem_android_lStar used by androidx.core still exists
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
  # aapt v1 rejects forward @id references in layouts
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # aapt2 <macro>s: substitute @macro/NAME references, drop the definitions
  if grep -qs '<macro ' "$d/res/values/values.xml"; then
    sed -n -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1\\b|\2|g#p' "$d/res/values/values.xml" > "$d/macros.sed"
    sed -i '/<macro /d' "$d/res/values/values.xml"
    grep -rl '@macro/' "$d/res" | xargs -r sed -i -f "$d/macros.sed"
  fi
  res_args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$FW" \
  -J "$GEN" --extra-packages "$extra" -F "$T/app.ap_"

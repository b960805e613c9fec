#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries, makes R for the app and
# each library with Debian's aapt, and writes the config that Robolectric reads on the test classpath.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
X=$T/aar-x
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=()
PKGS=""
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$X/$n
  mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  out=$T/classes
  case $n in androidx.test.*) out=$T/test-classes ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'; fi
  if [ "$out" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (API 29) rejects three things in these AARs; the copies are rewritten before it runs.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${PKGS#:}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# aapt refuses the quiz tracks' Chinese file names, so the assets go into the package afterwards,
# stored uncompressed as aapt would store the tracks.
(cd src/main && jar -u -0 -M -f "$T/resources.ap_" assets)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=mobile.piano.simulator
PROPS

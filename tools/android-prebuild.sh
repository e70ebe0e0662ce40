#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources phase) after maven-dependency-plugin
# has copied every AAR dependency to target/aar/{main,test}/*.aar.
#  1. puts each AAR's classes.jar (and libs/*.jar) contents on the class path:
#     main AARs -> target/classes, test-only AARs -> target/test-classes
#  2. runs aapt over src/main/res + every AAR's res/: R.java for our package, for the
#     extra packages given as $1 (e.g. app:app.ui) and for every AAR package; and the
#     binary resources target/app.ap_ that Robolectric loads
#  3. writes com/android/tools/test_config.properties (what the Android Gradle plugin
#     writes for Robolectric) into target/test-classes
set -euo pipefail
EXTRA_PACKAGES="${1:-}"
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
BASE="$(pwd)"
T="$BASE/target"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# 0. unzip each AAR that maven-dependency-plugin copied to target/aar/{main,test}/*.aar
for aar in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  d="${aar%.aar}"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qoDD "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    # aapt (v1) knows <item type="id" name="x"/> but not the newer short form <id name="x"/>
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
done

# 1. classes
stamp="$T/aar/.classes-stamp"
if [ ! -f "$stamp" ] || [ -n "$(find "$T/aar" -name '*.jar' -newer "$stamp" -print -quit)" ] \
   || [ ! -d "$T/classes/androidx" ]; then
  for scope in main test; do
    dest="$T/classes"; [ $scope = test ] && dest="$T/test-classes"
    mkdir -p "$dest"
    for jar in "$T"/aar/$scope/*/classes.jar "$T"/aar/$scope/*/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$dest" 2>/dev/null || true
    done
  done
  touch "$stamp"
fi

# 2. resources: our res first (wins), then each AAR's res
res_args=(-S "$BASE/src/main/res")
pkgs="$EXTRA_PACKAGES"
for d in "$T"/aar/main/* "$T"/aar/test/*; do
  [ -d "$d" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # a package needs an R class when the AAR declares resources (non-empty R.txt)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs="$pkgs${pkgs:+:}$p"
  fi
done
pkgs=$(echo "$pkgs" | tr ':' '\n' | grep . | sort -u | paste -sd: -)
mkdir -p "$T/generated-sources/r"
aapt_run() {
  aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$BASE/src/main/AndroidManifest.xml" \
    "${res_args[@]}" \
    -I "$FRAMEWORK_RES" \
    -J "$T/generated-sources/r" \
    ${pkgs:+--extra-packages "$pkgs"} \
    -F "$T/app.ap_"
}
# Debian's framework-res.apk is Android 10 (API 29): AAR resources that name newer
# framework attributes (android:lStar, API 31, ...) fail. Strip those references from
# the AAR copies and retry (our own src/main/res is never touched).
for try in $(seq 1 15); do
  if aapt_run 2> "$T/aapt.err"; then break; fi
  bad=$(grep -oE "unable to find attribute android:[A-Za-z_]+|No resource identifier found for attribute '[A-Za-z_]+' in package 'android'|Error: No resource found that matches the given name: attr 'android:[A-Za-z_]+'" "$T/aapt.err" \
        | grep -oE "android:[A-Za-z_]+|'[A-Za-z_]+' in" | sed -E "s/^android://; s/^'//; s/' in$//" | sort -u)
  if [ -z "$bad" ] || [ "$try" = 15 ]; then cat "$T/aapt.err" >&2; exit 1; fi
  for a in $bad; do
    echo "android-prebuild: framework-res lacks android:$a; dropping it from AAR resources" >&2
    find "$T"/aar/*/*/res -name '*.xml' -exec sed -i -E \
      -e "s#<attr name=\"android:$a\"[^>]*/>##g" \
      -e "s#<item name=\"android:$a\">[^<]*</item>##g" \
      -e "s# android:$a=\"[^\"]*\"##g" {} +
  done
done
[ -s "$T/aapt.err" ] && grep -v '^$' "$T/aapt.err" | head -5 >&2 || true

# 3. Robolectric's build-system config (read from the class path)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/app.ap_
android_custom_package=ru.dravitia.mobile
EOF

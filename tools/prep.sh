#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml): unpacks the AARs that the pom lists,
# links the app's and the AARs' resources with Debian's aapt2 (generating R for every package that
# the code imports it from), and lays out the sources to compile: every file under src/main/java
# and stubs/java except those on the left-out lists in leftout/*.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
# The build directory: target, or another (mvn -Dbuild.dir=NAME) so that builds can run side by side.
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/res-flat $T/classes $T/aar-classes $T/test-aar-classes $T/test-classes/com/android/tools

# 1. AARs: classes into the class directories, res compiled once each.
unpack() { # dir-of-aars classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    x=$T/aar-x/$name
    if [ ! -f "$x/.done" ]; then
      rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
      [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d "$2"
      for j in "$x"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2"; done
      if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then aapt2 compile --dir "$x/res" -o "$T/res-flat/$name.zip"; fi
      touch "$x/.done"
    fi
  done
}
unpack $T/aars $T/aar-classes
unpack $T/test-aars $T/test-aar-classes
# tools/fixpoint.py reads aar-classes apart from the app's own compiled classes.
cp -rlf $T/aar-classes/. $T/classes/
cp -rlf $T/test-aar-classes/. $T/test-classes/

# 2. Resources: the app's own last, so that they override the libraries'.
rm -f $T/res-flat/app.zip
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
libs=()
pkgs=()
for f in $T/aar-x/*/AndroidManifest.xml; do
  [ -e "$f" ] || continue
  n=$(basename "$(dirname "$f")")
  [ -f "$T/res-flat/$n.zip" ] && libs+=(-R "$T/res-flat/$n.zip")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$f" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# Packages whose R the code names (imports, or its own package), listed in tools/r-packages.txt.
while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < tools/r-packages.txt
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'com.vallenix.android.souti' | sort -u | paste -sd:)
rm -rf $T/r-new; mkdir -p $T/r-new $T/generated-sources/r
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml "${libs[@]}" -R $T/res-flat/app.zip \
  --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
  --stable-ids src/main/res-ids.txt --java $T/r-new --extra-packages "$extra" \
  -A src/main/assets -o $T/resources.ap_
# Keep each unchanged R.java as it was, so that javac does not compile it again.
(cd $T/r-new && find . -name R.java) | while read -r f; do
  cmp -s "$T/r-new/$f" "$T/generated-sources/r/$f" || { mkdir -p "$(dirname "$T/generated-sources/r/$f")"; mv "$T/r-new/$f" "$T/generated-sources/r/$f"; touch $T/r-changed; }
done
# javac inlines R's constants, in the app's classes and the tests' alike: when an id changed, compile every class again.
if [ -f $T/r-changed ]; then
  rm -rf $T/classes $T/test-classes $T/r-changed; cp -rlf $T/aar-classes/. $T/classes/
  mkdir -p $T/test-classes/com/android/tools; cp -rlf $T/test-aar-classes/. $T/test-classes/
fi
# butterknife's R2: the same constants as R, for the packages whose R2 the code imports.
for p in unnamed com.vallenix.android.business.pay com.vallenix.android.gwy.question; do
  d=$T/generated-sources/r/${p//.//}
  if [ -f "$d/R.java" ] && { [ ! -f "$d/R2.java" ] || [ "$d/R.java" -nt "$d/R2.java" ]; }; then
    sed 's/^public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
  fi
done
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.vallenix.android.souti
PROPS

# 3. Sources: everything but the left-out files, plus the stand-ins and the generated R.
rm -rf $T/app-src; mkdir -p $T/app-src
# leftout/wip-NAME.txt lists files that one developer is still writing: left out of every build
# but that developer's own (WIP=NAME).
for f in leftout/*.txt; do case "$f" in leftout/try-*|"leftout/wip-${WIP:-}.txt") ;; *) cat "$f";; esac; done \
  | sed 's/#.*//; s/[[:space:]]*$//' | grep . | sort -u > $T/leftout-all.txt || true
# leftout/try-NAME.txt lists left-out files that one developer tries to compile in its own build only.
: > $T/try.txt; [ -n "${WIP:-}" ] && [ -f "leftout/try-$WIP.txt" ] && sort -u "leftout/try-$WIP.txt" > $T/try.txt
comm -23 $T/leftout-all.txt $T/try.txt > $T/leftout.txt
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|src/main/java/|') | sort > $T/all-src.txt
comm -23 $T/all-src.txt $T/leftout.txt | sed 's|^src/main/java/||' > $T/compiled-src.txt
(cd stubs/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|stubs/java/|') | sort | comm -23 - $T/leftout.txt | sed 's|^stubs/java/||' > $T/compiled-stubs.txt
(cd src/main/java && xargs -d '\n' -a "$OLDPWD/$T/compiled-src.txt" cp --parents -l -t "$OLDPWD/$T/app-src")
(cd stubs/java && xargs -r -d '\n' -a "$OLDPWD/$T/compiled-stubs.txt" cp --parents -l -t "$OLDPWD/$T/app-src")
cp -rl $T/generated-sources/r/. $T/app-src/
echo "prep: $(wc -l < $T/compiled-src.txt) of $(wc -l < $T/all-src.txt) files of src/main/java compiled, $(find stubs/java -type f | wc -l) stand-ins"

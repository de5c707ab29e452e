#!/usr/bin/env bash
# Android build steps Maven has no plugin for. Run by exec-maven-plugin in generate-sources
# (after dependency:build-classpath listed the AARs in initialize). Environment, set in pom.xml:
#   BASEDIR TARGET CLASSES TEST_CLASSES APP_PACKAGE AAPT FRAMEWORK_RES LOCAL_REPO JAVA STUB_R_PACKAGES
# Steps:
#   0. AARs: classes into $CLASSES / $TEST_CLASSES (emptied first),
#      res + manifest + R.txt into $TARGET/aar/main/<repo layout>/ (build/BuildTools.java)
#   1. copy src/main/java minus build/excluded-sources.txt, and stubs/<library>/, into $TARGET/src-main (Maven's source root)
#   2. aapt: R.java for the app and every AAR package (into $TARGET/src-main) + resources apk
#   3. relocate the kotlin-android-extensions compiler plugin for kotlin-maven-plugin
#   4. write Robolectric's com/android/tools/test_config.properties
set -euo pipefail
cd "$BASEDIR"
SRC=src/main/java
OUT="$TARGET/src-main"
EXCLUDES=build/excluded-sources.txt
T0=$(date +%s%N)
if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prep: needs $AAPT and $FRAMEWORK_RES: apt-get install aapt android-framework-res" >&2
  exit 1
fi
ms() { echo $(( ($(date +%s%N) - T0) / 1000000 )); }
# build/BuildTools.java: plain JDK, compiled once into target/build-tools/classes
TOOLS="$TARGET/build-tools/classes"
if [ ! -f "$TOOLS/BuildTools.class" ] || [ build/BuildTools.java -nt "$TOOLS/BuildTools.class" ]; then
  mkdir -p "$TOOLS"
  "${JAVA%/java}/javac" -nowarn -d "$TOOLS" build/BuildTools.java
fi
tools() { "$JAVA" -cp "$TOOLS" BuildTools "$@"; }

# ---------------------------------------------------------------- 0. AARs
# Start every build from empty class folders: otherwise a file newly put on the exclusion list
# would still be "found" as its stale .class from the previous build.
rm -rf "$CLASSES" "$TEST_CLASSES" "$TARGET/kotlin-classes"
JETIFIER="$TARGET/build-tools/jetifier-core.jar"
tools unpack-aars --list "$TARGET/aar/main.list" --repo "$LOCAL_REPO" \
  --classes "$CLASSES" --res-dir "$TARGET/aar/main" --jetifier "$JETIFIER"
touch "$TARGET/aar/test.list"
tools unpack-aars --list "$TARGET/aar/test.list" --repo "$LOCAL_REPO" \
  --classes "$TEST_CLASSES" --jetifier "$JETIFIER"
echo "android-prep: AARs unpacked [$(ms) ms]"

# ---------------------------------------------------------------- 1. sources minus the exclusion list
rm -rf "$OUT"
mkdir -p "$OUT"
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | LC_ALL=C sort) > "$TARGET/sources-all.txt"
touch "$EXCLUDES"
# comments (#...) and blank lines ignored; "dir/" excludes a folder
sed -e 's/#.*//' -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$EXCLUDES" > "$TARGET/sources-excluded.norm"
: > "$TARGET/sources-compiled.txt"
: > "$TARGET/sources-excluded.txt"
awk -v compiled="$TARGET/sources-compiled.txt" -v excluded="$TARGET/sources-excluded.txt" '
     FILENAME == ARGV[1] { if ($0 ~ /\/$/) pre[$0] = 1; else ex[$0] = 1; next }
     { keep = 1
       if ($0 in ex) { keep = 0; used[$0] = 1 }
       else for (p in pre) if (index($0, p) == 1) { keep = 0; used[p] = 1; break }
       if (keep) print > compiled; else print > excluded }
     END { for (e in ex) if (!(e in used)) print "android-prep: WARNING: excluded-sources entry matches no file: " e > "/dev/stderr"
           for (p in pre) if (!(p in used)) print "android-prep: WARNING: excluded-sources entry matches no file: " p > "/dev/stderr" }' \
    "$TARGET/sources-excluded.norm" "$TARGET/sources-all.txt"
tar -C "$SRC" -cf - -T "$TARGET/sources-compiled.txt" | tar -C "$OUT" -xf -
# stand-ins for the libraries that are not served: stubs/<library>/ holds sources in the library's packages
# (stubs/server is the backend stand-in, a test source root)
for d in stubs/*/; do
  if [ -d "$d" ] && [ "$d" != stubs/server/ ]; then cp -r "$d". "$OUT"/; fi
done
echo "android-prep: sources: $(wc -l < "$TARGET/sources-compiled.txt") compiled, $(wc -l < "$TARGET/sources-excluded.txt") excluded (list: $EXCLUDES) [$(ms) ms]"

# ---------------------------------------------------------------- 2. aapt
# AAR res folders in Maven's dependency order (nearest first); the app's own res comes first.
RES_ARGS=(-S src/main/res)
PKGS=()
mkdir -p "$TARGET/aapt"
: > "$TARGET/aapt/packages.txt"
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  rel=${aar#"$LOCAL_REPO"/}
  dir="$TARGET/aar/main/$(dirname "$rel")"
  [ -d "$dir" ] || { echo "android-prep: no unpacked AAR for $aar (expected $dir)" >&2; exit 1; }
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$dir/R.txt" -o -d "$dir/res" ]; then
    PKGS+=("$pkg")
    echo "$pkg $dir" >> "$TARGET/aapt/packages.txt"
  fi
done < <(tr ':' '\n' < "$TARGET/aar/main.list")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++' | paste -sd: -)
# R classes of stand-in libraries that the app names (STUB_R_PACKAGES, e.g. io.rong.imkit): made like an AAR's
[ -z "${STUB_R_PACKAGES:-}" ] || EXTRA="$EXTRA:$STUB_R_PACKAGES"
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
set +e
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$OUT" \
  -F "$TARGET/app-resources.ap_" > "$TARGET/aapt/aapt.log" 2>&1
rc=$?
set -e
# keep the command line for reference
printf '%q ' "$AAPT" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" --extra-packages "$EXTRA" -J "$OUT" -F "$TARGET/app-resources.ap_" > "$TARGET/aapt/aapt.cmd"
if [ $rc -ne 0 ]; then
  grep -v -i 'warning' "$TARGET/aapt/aapt.log" | head -50 >&2
  echo "android-prep: aapt failed ($rc); full log: $TARGET/aapt/aapt.log" >&2
  exit $rc
fi
echo "android-prep: aapt: $(( ${#RES_ARGS[@]} / 2 )) res folders, $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra R packages, $(grep -ci warning "$TARGET/aapt/aapt.log" || true) warnings [$(ms) ms]"
tools trim-r "$OUT" "$APP_PACKAGE" "$TARGET/aapt/packages.txt"

# ---------------------------------------------------------------- 3. kotlin-android-extensions for kotlin-maven-plugin
KAE="$TARGET/build-tools/kotlin-android-extensions.jar"
KAE_OUT="$TARGET/build-tools/kotlin-android-extensions-relocated.jar"
if [ ! -f "$KAE_OUT" ] || [ "$KAE" -nt "$KAE_OUT" ]; then
  tools relocate "$KAE" "$KAE_OUT" org.jetbrains.kotlin.com.intellij com.intellij
fi

# ---------------------------------------------------------------- 4. Robolectric: what to load (read from the test class path)
CFG="$TARGET/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/app-resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-prep: done [$(ms) ms]"

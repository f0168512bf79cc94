#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml):
#   android-res.sh TARGET MANIFEST RES_DIR FRAMEWORK_RES_APK R_PACKAGE
# Inputs written earlier by maven-dependency-plugin:build-classpath:
#   TARGET/aars-main.txt  AAR files of scope compile/provided, in Maven's resolution order
#   TARGET/aars-all.txt   AAR files of every scope (adds test-only AARs such as androidx.test:monitor)
# Does:
#   1. unzips each AAR into TARGET/aars/<file name>/
#   2. extracts classes.jar + libs/*.jar of main AARs into TARGET/classes, of test-only AARs into TARGET/test-classes
#   3. aapt: R.java for the app package and every AAR package -> TARGET/generated-sources/r,
#            binary resources -> TARGET/resources.ap_
#   4. TARGET/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
TARGET=$1 MANIFEST=$2 RES=$3 FRAMEWORK=$4 PKG=$5

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
CFG=$TARGET/test-classes/com/android/tools/test_config.properties
rm -rf "$GEN" "$APK"
mkdir -p "$AARS" "$GEN" "$TARGET/classes" "$TARGET/test-classes" "$(dirname "$CFG")"

read_list() { tr ':' '\n' < "$1" | sed '/^\s*$/d'; }
mapfile -t MAIN < <(read_list "$TARGET/aars-main.txt")
mapfile -t ALL < <(read_list "$TARGET/aars-all.txt")

unpack() {  # $1 = aar file -> prints its unpacked dir
  local d="$AARS/$(echo "$1" | awk -F/ '{print $(NF-3)"."$(NF-2)"-"$(NF-1)}')"   # group tail.artifact-version
  if [ ! -f "$d/.done" ] || [ "$1" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"; touch "$d/.done"
  fi
  echo "$d"
}
extract_classes() {  # $1 = unpacked aar dir, $2 = destination class dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]   # 11: jar holds only META-INF
  done
  return 0
}

res_args=(-S "$RES")    # aapt: the first -S wins, so app first, then AARs in Maven's order
extra=()
for aar in "${MAIN[@]}"; do
  d=$(unpack "$aar")
  extract_classes "$d" "$TARGET/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "${ALL[@]}"; do   # test-only AARs: classes only
  case " ${MAIN[*]} " in *" $aar "*) continue;; esac
  d=$(unpack "$aar")
  extract_classes "$d" "$TARGET/test-classes"
done

extra_csv=$(printf "%s\n" "${extra[@]}" com.firebase.ui | grep -v -x "$PKG" | sort -u | paste -sd: -)
assets_args=()
[ -d "$(dirname "$RES")/assets" ] && assets_args=(-A "$(dirname "$RES")/assets")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" "${assets_args[@]}" \
  -I "$FRAMEWORK" \
  --custom-package "$PKG" --extra-packages "$extra_csv" \
  -J "$GEN" -F "$APK"
{ set +x; } 2>/dev/null

cat > "$CFG" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$PKG
EOF
echo "android-res: ${#MAIN[@]} main AARs, $(( ${#ALL[@]} - ${#MAIN[@]} )) test-only AARs, R packages: $PKG:$extra_csv"

#!/bin/bash
# Compile app + AAR resources with Debian's aapt (v1), generate R.java for the
# app package, extra app packages and every library package, plus R2 copies.
# Needs: aapt, android-framework-res, unzip (Debian packages).
# Args: <basedir> <build dir> <app package> <extra app packages, ':'-sep or '-'> <R2 packages, ':'-sep or '-'>
set -euo pipefail
BASE=$1; TARGET=$2; APP_PKG=$3; APP_EXTRA=$4; R2_PKGS=$5
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$AARS"; mkdir -p "$GEN" "$AARS"
# unpack each AAR (copied by maven-dependency-plugin to $TARGET/aar-files) to its own folder
for f in "$TARGET"/aar-files/*.aar; do
  unzip -q -o "$f" -d "$AARS/$(basename "$f" .aar)"
done
# aapt v1 rejects a format on a framework attr inside <declare-styleable> (aapt2 accepts it):
#   <attr format="float" name="android:alpha"/>  ->  error: Attribute "android:alpha" has already been defined
# drop the format from such android:* attr references.
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
  -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g'
# aapt v1 does not know the <id name="x"/> shorthand (lifecycle 2.3+, savedstate 1.1+):
#   error: Found tag id where item is expected
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g'
# aapt v1 wants an id declared before a plain @id/ reference to it (material 1.3+ layouts):
#   error: No resource found that matches the given name (at 'checkedButton' with value '@id/...')
find "$AARS" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's/"@id\//"@+id\//g'
res_args=(-S "$BASE/src/main/res")
# the pages the web-page screen loads (file:///android_asset/...)
[ -d "$BASE/src/main/assets" ] && res_args+=(-A "$BASE/src/main/assets")
pkgs=()
[ "$APP_EXTRA" != "-" ] && IFS=: read -ra pkgs <<< "$APP_EXTRA"
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # a library needs its own R class if its R.txt lists any resource
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | { grep -vx -e "$APP_PKG" -e '' || true; } | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  --custom-package "$APP_PKG" --extra-packages "$extra" \
  -J "$GEN" -F "$TARGET/resources.ap_"
set +x
if [ "$R2_PKGS" != "-" ]; then
  IFS=: read -ra r2 <<< "$R2_PKGS"
  for p in "${r2[@]}"; do
    dir=$GEN/${p//.//}
    sed 's/^public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
  done
fi

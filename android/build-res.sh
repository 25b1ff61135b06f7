#!/usr/bin/env bash
# The resource step (shared/BUILD.md §3): the app's and the libraries' res, rewritten for Debian's aapt v1, with
# every committed R id pinned, into the resource table Robolectric loads ($OUT/resources.ap_), and R classes for the
# app's uncommitted R package and for each library package ($GEN).
# Environment: APP_DIR (repository root), OUT, AARS (folder of .aar files), MANIFEST, R_PACKAGE, GEN.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/aars" "$OUT/res" "$OUT/rjava" "$GEN"

# 1. the libraries' res, R.txt and manifest
pairs=("app=$APP_DIR/src/main/res")
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" 'res/*' R.txt AndroidManifest.xml -d "$OUT/aars/$name" 2>/dev/null || [ $? -eq 11 ]
  [ -d "$OUT/aars/$name/res" ] && [ -n "$(ls -A "$OUT/aars/$name/res")" ] && pairs+=("$name=$OUT/aars/$name/res")
done

# 2. rewrite what aapt v1 rejects; pin the committed ids
python3 "$here/aapt1fix.py" "$OUT/res" "${pairs[@]}"
mkdir -p "$OUT/res/app/values"
committed=$(find "$APP_DIR/src/main/java" -name R.java | sort)
python3 "$here/pin_ids.py" "$OUT/res/app/values" "$OUT/unpinned.txt" "$OUT"/res/* -- $committed

# 3. framework-ext: the android: names newer than Debian's framework-res (API 29)
aapt package -f -x -M "$here/framework-ext/AndroidManifest.xml" -S "$here/framework-ext/res" -I "$framework" \
  -F "$OUT/framework-ext.apk" 2> >(grep -v -e "entry count inconsistent" -e "beyond type entryCount" >&2)

# 4. the table and R
args=(package -f --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$OUT/framework-ext.apk" -I "$framework"
      -F "$OUT/resources.ap_" -J "$OUT/rjava" --custom-package "$R_PACKAGE" -S "$OUT/res/app")
for d in "$OUT"/res/*; do [ "$(basename "$d")" = app ] || args+=(-S "$d"); done
echo "aapt ${args[*]}" > "$OUT/aapt-command.txt"
aapt "${args[@]}" 2> >(grep -v -e "entry count inconsistent" -e "beyond type entryCount" -e "^W/ResourceType" >&2)

# 5. swap attr/anim back; R classes
python3 "$here/resremap.py" "$OUT/resources.ap_" "$OUT/rjava"
rjava=$(find "$OUT/rjava" -name R.java)
mkdir -p "$GEN/$(echo "$R_PACKAGE" | tr . /)"; cp "$rjava" "$GEN/$(echo "$R_PACKAGE" | tr . /)/R.java"
packages=$(for f in $committed; do sed -n 's/^package \([a-z0-9_.]*\);/\1/p' "$f"; done)
python3 "$here/r_classes.py" "$rjava" "$GEN" "$OUT/r_classes.log" "$OUT"/aars/* -- "$R_PACKAGE" $packages
for p in $packages; do
  [ ! -e "$GEN/$(echo "$p" | tr . /)/R.java" ] || { echo "build-res: committed R of $p was generated" >&2; exit 1; }
done

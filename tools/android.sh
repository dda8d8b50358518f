#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied (classes onto the class paths, res for aapt), runs Debian's
# aapt over the app's resources and theirs (R and resources.ap_), and writes an R class for each library package.
set -euo pipefail
T="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
AAR="$T/aar"
rm -rf "$AAR" "$T/generated-sources/r"
mkdir -p "$AAR" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/r-txt"

unpack() { # $1 aar, $2 classes dir
  local name d
  name="$(basename "$1" .aar)"
  d="$AAR/$name"
  mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$2" -x 'module-info.class' 'META-INF/MANIFEST.MF' 'META-INF/versions/*/module-info.class'
  done
  if [ "$2" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    echo "$d" >> "$AAR/with-res"
  fi
}
for a in "$T"/aars/main/*.aar; do [ -f "$a" ] && unpack "$a" "$T/classes"; done
for a in "$T"/aars/test/*.aar; do [ -f "$a" ] && [ ! -f "$T/aars/main/$(basename "$a")" ] && unpack "$a" "$T/test-classes"; done
rm -f "$T/classes/module-info.class" "$T/test-classes/module-info.class"

ARGS=()
if [ -f "$AAR/with-res" ]; then
  while read -r d; do ARGS+=(-S "$d/res"); done < "$AAR/with-res"
fi
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages com.melretia.onlinelibrary --output-text-symbols "$T/r-txt" -F "$T/resources.ap_"

# One R per library package, with the symbols of that library's R.txt and the values aapt gave them.
if [ -f "$AAR/with-res" ]; then
  while read -r d; do
    [ -f "$d/R.txt" ] || continue
    pkg="$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    [ -n "$pkg" ] || continue
    out="$T/generated-sources/r/${pkg//.//}/R.java"
    [ -f "$out" ] && continue
    mkdir -p "$(dirname "$out")"
    awk -v pkg="$pkg" '
      FNR==NR { want[$2" "$3]=1; next }
      ($2" "$3) in want { v=$4; for(i=5;i<=NF;i++) v=v" "$i; t=$2; n=$3; if(!(t in types)){types[t]=1; order[++k]=t}
        if ($1=="int[]") line[t]=line[t]"    public static int[] "n" = "v";\n"; else line[t]=line[t]"    public static int "n" = "v";\n" }
      END { print "package "pkg";\npublic final class R {"; for(i=1;i<=k;i++){ t=order[i]; print "  public static final class "t" {\n"line[t]"  }" } print "}" }
    ' "$d/R.txt" "$T/r-txt/R.txt" > "$out"
  done < "$AAR/with-res"
fi

#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. copies into target/build-src src/main/java less the files build/left-out.txt names, and stubs/;
#  2. unpacks every AAR (target/aar-files, copied there by Maven) into target/aars and puts its classes into target/classes, so that they are on the class path;
#  3. links src/main/res with the AARs' resources through Debian's aapt, against Android's framework-res.apk,
#     writing the R classes (the app's package, com.my365, com.ex.videosdk and each library's) and target/resources.ap_;
#     The libraries' R classes are compiled once into target/classes (again only when the resources change).
#  4. tells Robolectric where the linked resources are (target/robolectric-config/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/build-src"
mkdir -p "$T/build-src" "$T/classes"
(cd src/main/java && tar --anchored -X "../../../build/left-out.txt" -cf - * ) | tar -C "$T/build-src" -xf -
[ -d stubs ] && cp -r stubs/. "$T/build-src/"

for file in "$T"/aar-files/*.aar; do
  aar="$T/aars/$(basename "$file" .aar)/"
  [ -d "$aar" ] && [ ! "$file" -nt "$aar" ] && continue
  rm -rf "$aar"; mkdir -p "$aar"
  unzip -qo "$file" -d "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml R.txt 2>/dev/null || true
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || unzip -qo "$jar" -d "$T/classes"
    unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true  # Kotlin finds top-level functions (viewModelScope) through these
  done
done

# SmartRefreshLayout 2.x is served built on the old support library: rewrite it to the AndroidX names
asm=~/.m2/repository/org/ow2/asm  # ASM 9.11.1 comes with Robolectric (test scope), resolved before this runs
java -cp "$asm/asm/9.11.1/asm-9.11.1.jar:$asm/asm-commons/9.11.1/asm-commons-9.11.1.jar" build/Jetify.java "$T/classes/com/scwang"

# Library resources, with the attributes that Android 10's framework-res.apk lacks taken out
rm -rf "$T/aar-res"
res_args=()
packages=()
for aar in "$T"/aars/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ]; then
    mkdir -p "$T/aar-res/$name"
    cp -r "$aar/res" "$T/aar-res/$name/"
    res_args+=(-S "$T/aar-res/$name/res")
  fi
  if [ -s "$aar/R.txt" ] || [ -d "$aar/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
[ -d "$T/aar-res" ] && python3 build/fix_aar_res.py "$T/aar-res"

extra=$(printf '%s\n' com.my365 com.ex.videosdk "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/build-src" --extra-packages "$extra" \
  -F "$T/resources.ap_"

# The libraries' R classes change only with the resources: compile them once, beside the libraries' classes
rm -rf "$T/lib-r" && mkdir -p "$T/lib-r"
(cd "$T/build-src" && find . -name R.java ! -path './com/bralalor/*' ! -path './com/my365/*' ! -path './com/ex/videosdk/*' \
  -exec sh -c 'mkdir -p "../lib-r/$(dirname "$1")" && mv "$1" "../lib-r/$1"' _ {} \;)
# android:lStar (dropped by fix_aar_res.py: Android 10 lacks it) is read by androidx.core as a styleable index:
# point ColorStateListItem_android_lStar at the library's own lStar attribute of the same styleable
find "$T/lib-r" -name R.java -exec sed -i 's/^\( *public static final int ColorStateListItem\)_lStar\( = [0-9]*;\)$/&\n\1_android_lStar\2/' {} +
sum=$(find "$T/lib-r" -name R.java -exec cat {} + | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/lib-r.sum" 2>/dev/null)" != "$sum" ]; then
  find "$T/lib-r" -name R.java > "$T/lib-r.list"
  javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/lib-r.list"
  echo "$sum" > "$T/lib-r.sum"
fi

cfg="$T/robolectric-config/com/android/tools"
mkdir -p "$cfg" src/main/assets 2>/dev/null || mkdir -p "$cfg"
root=$(pwd)
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.bralalor
PROPS

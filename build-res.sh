#!/bin/bash
set -e
T=target
rm -rf $T/aar-x $T/generated-sources/r; mkdir -p $T/aar-x $T/generated-sources/r $T/classes
S=(-S src/main/res); PKGS=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1))
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aar-x/$n; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then S+=(-S $d/res); PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
A=(package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk)
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  o=$T/generated-sources/r/${p//.//}; mkdir -p $o; aapt "${A[@]}" -J $o --custom-package $p
done
rm -f $T/generated-sources/r/*/*/*/Manifest.java $T/generated-sources/r/com/velnevik/stroetest/Manifest.java
aapt "${A[@]}" -A src/main/assets -F $T/resources.ap_

#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the binary resources with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=com.tech.vvacademy
rm -rf $T/aar $T/generated-sources/r $T/generated-sources/apklib $T/android
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/generated-sources/apklib $T/android
res=() extra=()
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  unzip -qo "$f" -d "$d"
  case "$n" in monitor-*|espresso-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  rm -f "$out/META-INF/MANIFEST.MF"
  [ "$out" = $T/classes ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    extra+=("$p")
  fi
done
# An apklib ships sources and res written for android.support: its sources join the build, moved to AndroidX.
for f in $T/aars/*.apklib; do
  [ -f "$f" ] || continue
  d=$T/aar/$(basename "$f" .apklib)
  unzip -qo "$f" -d "$d" 'src/*' 'res/*' AndroidManifest.xml
  cp -r "$d"/src/. $T/generated-sources/apklib/
  res+=(-S "$d/res")
  extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
find $T/generated-sources/apklib -name '*.java' -exec perl -pi -e '
  s/android\.support\.v4\.view\.(ViewPager|PagerAdapter)\b/androidx.viewpager.widget.$1/g;
  s/android\.support\.v4\.view\./androidx.core.view./g; s/android\.support\.v4\.app\./androidx.fragment.app./g;
  s/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' {} +
extra+=(com.payumoney.core com.payu.upisdk com.google.android.exoplayer2.mylib)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -J $T/generated-sources/r -F $T/android/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=$PKG
PROPS

#!/usr/bin/env bash
# Android resources and AAR classes for the Maven build (run by exec-maven-plugin in generate-sources,
# from the project directory). Needs Debian's aapt (aapt2), android-framework-res (API 29) and unzip.
#  in : target/aars/*.aar (copied there by maven-dependency-plugin), src/main/res, src/main/AndroidManifest.xml
#  out: target/classes             classes of every AAR (classes.jar + libs/*.jar)
#       target/generated-sources/r  R.java of the app, and a small R.java per library package
#       target/resources.ap_        resources + binary manifest, read by Robolectric (test_config.properties)
set -euo pipefail
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt2 >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "android-res.sh: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
T=target GEN=target/generated-sources/r
rm -rf "$T/classes" "$T/aar" "$T/res-flat" "$T/res-compat" "$GEN"
mkdir -p "$T/classes" "$T/aar" "$T/res-flat" "$T/res-compat/values" "$GEN"

# Public framework attributes newer than API 29 that libraries use in their default folders
# (androidx.core >= 1.7: android:lStar). Declared with their real IDs (android.R.attr) in a tiny
# package "android" (-x = package id 0x01) that aapt2 links against; it is not packaged.
cat > "$T/res-compat/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/> <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
echo '<manifest package="android"/>' > "$T/android-compat.xml"
aapt2 compile --dir "$T/res-compat" -o "$T/res-flat/compat.zip"
aapt2 link -x --manifest "$T/android-compat.xml" -o "$T/android-compat.apk" "$T/res-flat/compat.zip"

overlays=() packages=()
for aar in "$T"/aars/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -s "$dir/R.txt" ]; then      # the library's code reads its own R class
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  rm -rf "$dir"/res/*-v[3-9][0-9]   # values-v31 etc.: API levels above the framework linked against
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/res-flat/$(basename "$dir").zip"
    overlays+=(-R "$T/res-flat/$(basename "$dir").zip")
  fi
done

aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I "$FRAMEWORK" -I "$T/android-compat.apk" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" -R "$T/res-flat/app.zip" "${assets[@]}" \
  --java "$GEN" -o "$T/resources.ap_"

# Library R classes: empty subclasses of the app's R classes. Library bytecode reads R fields with
# getstatic, which the JVM also resolves in superclasses, so one full R (the app's) serves them all.
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
appR="$GEN/${app//.//}/R.java"
types=$(sed -n 's/^ *public static final class \([a-z_]*\) {.*/\1/p' "$appR")
sed -i 's/public static final class/public static class/' "$appR"
# the app's own module packages read the app's R too
packages+=(pl.zallavan.scanner pl.zallavan.dialogs pl.zallavan.imageeditor pl.zallavan.model)
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  mkdir -p "$GEN/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app.R.$t {}"; done
    echo "}"; } > "$GEN/${pkg//.//}/R.java"
done
echo "android-res.sh: $(ls "$T"/aars | wc -l) AARs, $((${#overlays[@]} / 2)) with resources, $(printf '%s\n' "${packages[@]}" | sort -u | wc -l) library R classes"

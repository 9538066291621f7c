#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
#  1. unpack each AAR/apklib that dependency:copy-dependencies put in target/aar-files/{main,test}
#     into target/aars/{main,test}/<group>/<artifact>/<version>/ (an apklib's src/ -> target/generated-sources/apklib)
#  2. explode their classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test),
#     which Maven puts on the compile/test class paths (Maven itself puts no AAR on a class path)
#  3. target/main-src: src/main/java less the files the pom excludes
#  4. aapt: src/main/res + every main AAR's res/ -> R.java for the app package and for every AAR package
#     (--extra-packages) in target/generated-sources/r, and the binary resources target/resources.ap_
#     that Robolectric loads (android_resource_apk in com/android/tools/test_config.properties)
# usage: android-prepare.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1 framework_res=$2

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework_res" ] || { echo "$framework_res not found: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # zip dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$(readlink -f "$1")"); fi
}

for scope in main test; do
  files=$target/aar-files/$scope
  [ -d "$files" ] || continue
  classes=$target/classes; [ $scope = test ] && classes=$target/test-classes
  while IFS= read -r aar; do
    rel=${aar#"$files"/}; dir=$target/aars/$scope/$(dirname "$rel")
    stamp=$dir/.unpacked
    if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ] || [ ! -d "$classes" ]; then
      rm -rf "$dir"; extract "$aar" "$dir"
      jars=("$dir"/classes.jar)
      # an AAR's libs/*.jar are part of it; an apklib's libs/ holds stale copies (android-support-v4.jar r7) - skip
      case $aar in *.aar) jars+=("$dir"/libs/*.jar) ;; esac
      for jar in "${jars[@]}"; do
        if [ -f "$jar" ]; then extract "$jar" "$classes"; fi
      done
      # an apklib carries Java sources instead of classes.jar
      if [ -d "$dir/src" ]; then mkdir -p "$target/generated-sources/apklib"; cp -r "$dir/src/." "$target/generated-sources/apklib/"; fi
      touch "$stamp"
    fi
  done < <(find "$files" -name '*.aar' -o -name '*.apklib' | LC_ALL=C sort)
done

# apklib sources that do not compile against android-all (it has the @hide members that android.jar hides)
if [ -f tools/apklib-exclude.txt ] && [ -d "$target/generated-sources/apklib" ]; then
  while IFS= read -r f; do
    case $f in ''|'#'*) ;; *) rm -f "$target/generated-sources/apklib/$f" ;; esac
  done < tools/apklib-exclude.txt
fi

# the main source root is a copy of src/main/java less the pom's compiler <excludes> (kotlinc compiles
# every .kt under a source root, so the files it must not see are left out of the copy)
rm -rf "$target/main-src"; mkdir -p "$target"; cp -al src/main/java "$target/main-src"
sed -n 's:.*<exclude>\(.*\)</exclude>.*:\1:p' pom.xml | while IFS= read -r f; do rm -f "$target/main-src/$f"; done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
res_args=(-S src/main/res)
pkgs=()
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  # AndroidX AARs (pulled in by play-services 17+ / firebase 20+) declare the same attrs as the support
  # library in other formats, which aapt rejects: compile their classes but not their res. Their R classes
  # still come out of --extra-packages, filled from the support library's resources of the same names.
  case ${dir#"$target/aars/main/"} in androidx/*) skip_res=1 ;; *) skip_res= ;; esac
  if [ -z "$skip_res" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then pkgs+=("$pkg"); fi
done < <(find "$target/aars/main" -name AndroidManifest.xml 2>/dev/null | LC_ALL=C sort)

extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | LC_ALL=C sort -u | paste -sd:)")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

mkdir -p "$target/generated-sources/r"
echo "+ aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $framework_res ${res_args[*]} ${assets[*]} -J $target/generated-sources/r -F $target/resources.ap_ ${extra[*]}" > "$target/aapt-command.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I "$framework_res" \
  "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  "${extra[@]}"

#!/bin/sh
# Builds the stand-in native library "read" (read.c) into <output dir>/libread.so with gcc and the
# JDK's JNI headers. Works wherever gcc targets the running JDK's architecture (x86-64, Arm64).
# Usage: stubs/native/build.sh <output dir>
set -eu
out="${1:?usage: build.sh <output dir>}"
here="$(cd "$(dirname "$0")" && pwd)"
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
  JAVA_HOME="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
fi
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall \
  -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o "$out/libread.so" "$here/read.c"

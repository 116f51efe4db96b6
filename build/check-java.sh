#!/usr/bin/env bash
# Developer aid: compiles Java sources with javac alone, so Java errors show while Kotlin files still fail.
# (set EXCLUDES=/path/to/private-excludes.txt to use another excludes list)
# Usage: build/check-java.sh BUILD_DIR [FILE_OR_DIR_UNDER_src/main/java ...]   (default: all Java files)
set -u
B=${1:?build dir}; shift
cd "$(dirname "$0")/.."
mvn -B -q -ntp generate-sources -Dbuild.dir="$B" ${EXCLUDES:+-Dexcludes.file=$EXCLUDES} >/dev/null || { echo "generate-sources failed"; exit 1; }
mvn -B -q -ntp dependency:build-classpath -Dbuild.dir="$B" -Dmdep.outputFile="$B/cp.txt" >/dev/null
if [ $# -eq 0 ]; then set -- .; fi
files=()
for a in "$@"; do
  while IFS= read -r f; do files+=("$f"); done < <(cd "$B/src-main" && find "$a" -name '*.java' 2>/dev/null)
done
rm -rf "$B/jcheck"; mkdir -p "$B/jcheck"
cd "$B/src-main" && javac -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -d "$B/jcheck" \
  -cp "$(cat "$B/cp.txt"):$B/classes" -sourcepath "$B/src-main" "${files[@]}" 2>&1 | grep -E '^[^ ].*\.java:[0-9]+: error' 

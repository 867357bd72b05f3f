#!/usr/bin/env bash
# Compiles every source file (not only build/sources.txt) and writes the compiler's errors to target/gaps.txt.
# Not run by CI: it shows the gaps left in the files still outside the build.
cd "$(dirname "$0")/.."
MAVEN_OPTS=${MAVEN_OPTS:--Xmx12g} mvn -B -q compile -Dbuild.sources=all "$@" > target/gaps.log 2>&1
grep -E '^\[ERROR\] (e: )?(file:)?/|^e: ' target/gaps.log | sed -e 's#file://##' -e 's#^\[ERROR\] ##' -e "s#$PWD/target/selected-sources/#src/main/java/#" > target/gaps.txt
echo "$(wc -l < target/gaps.txt) errors in $(cut -d: -f1 target/gaps.txt | sort -u | wc -l) files: target/gaps.txt"

#!/usr/bin/env bash
# Lists the javac errors of the Java files still outside the build (not run by CI; a cheap part of build/gaps.sh's
# kind, since kotlinc stops before javac there): compiles them together with javac against target/classes (run
# `mvn compile` first) and the libraries. Writes target/javagaps.txt (javac's errors), target/javagaps-count.txt
# (errors per file, fewest first) and target/javagaps-ok.txt (the files left compiling together once the files with
# errors are dropped, again and again: candidates for build/grow.sh -f). Usage: build/javagaps.sh [FILE-OF-PATHS]
set -uo pipefail
cd "$(dirname "$0")/.."
[ -s target/cp.txt ] || MAVEN_OPTS=${MAVEN_OPTS:--Xmx1g} mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt
if [ -n "${1:-}" ]; then sed 's#^src/main/java/##' "$1"; else (cd src/main/java && find . -name '*.java' | sed 's#^\./##'); fi \
  | grep -vxF -f build/sources.txt | sed 's#^#src/main/java/#' | sort -u > target/javagaps-files.txt
cp=target/classes:$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:)
jc() { rm -rf target/javagaps-out; javac -J-Xmx3g -d target/javagaps-out -cp "$cp" -proc:none -nowarn -Xlint:none \
  -Xmaxerrs 1000000 -encoding UTF-8 @"$1" > "$2" 2>&1; }
jc target/javagaps-files.txt target/javagaps.txt
cp target/javagaps-files.txt target/javagaps-ok.txt; cp target/javagaps.txt target/javagaps-try.txt
while grep -q ': error:' target/javagaps-try.txt; do
  grep -oE '^src/main/java/[^:]+\.java' target/javagaps-try.txt | sort -u > target/javagaps-bad.txt
  grep -vxF -f target/javagaps-bad.txt target/javagaps-ok.txt > target/javagaps-next.txt; mv target/javagaps-next.txt target/javagaps-ok.txt
  [ -s target/javagaps-ok.txt ] || break; jc target/javagaps-ok.txt target/javagaps-try.txt
done
grep -oE '^src/main/java/[^:]+\.java' target/javagaps.txt | sort | uniq -c | awk '{print $1, $2}' > target/javagaps-n.txt
awk 'NR==FNR {n[$2]=$1; next} {print (n[$1] ? n[$1] : 0), $1}' target/javagaps-n.txt target/javagaps-files.txt | sort -n > target/javagaps-count.txt
echo "$(grep -c ': error:' target/javagaps.txt) errors; $(wc -l < target/javagaps-ok.txt) of $(wc -l < target/javagaps-files.txt) files compile: target/javagaps-ok.txt"

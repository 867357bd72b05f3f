#!/usr/bin/env bash
# Tries to bring files into build/sources.txt: adds the given files (paths under src/main/java, or a file
# of such paths with -f), compiles, drops the added files that have errors, and repeats until the build
# compiles; new files are appended, the list's order stays. Files already in the list are never dropped:
# errors in them stop the run. Errors of the last try are kept in target/grow-errors.txt, of the first in
# target/grow-errors-first.txt.
set -uo pipefail
cd "$(dirname "$0")/.."
list=build/sources.txt
if [ "${1:-}" = -f ]; then cand=$(sed 's#^src/main/java/##' "$2"); else cand=$(printf '%s\n' "$@" | sed 's#^src/main/java/##'); fi
cp $list target/sources.before
printf '%s\n' "$cand" | grep -v '^$' | sort -u > target/grow-cand.txt
{ cat $list; grep -vxF -f $list target/grow-cand.txt; } > target/grow-list.txt && cp target/grow-list.txt $list
for i in $(seq 1 20); do
  MAVEN_OPTS=${MAVEN_OPTS:--Xmx4g} mvn -B -q compile > target/grow.log 2>&1; rc=$?
  grep -E '^\[ERROR\] (file:)?/' target/grow.log | sed -e 's#file://##' -e 's#^\[ERROR\] ##' -e "s#$PWD/target/selected-sources/##" > target/grow-errors.txt
  [ $i = 1 ] && cp target/grow-errors.txt target/grow-errors-first.txt
  sed -E 's/[:\[].*//' target/grow-errors.txt | sort -u > target/grow-errfiles.txt
  echo "try $i: build rc=$rc, files with errors: $(wc -l < target/grow-errfiles.txt), list: $(wc -l < $list)"
  [ $rc = 0 ] && break
  if [ ! -s target/grow-errfiles.txt ]; then echo "build failed outside the sources: see target/grow.log"; cp target/sources.before $list; exit 1; fi
  old=$(comm -12 target/grow-errfiles.txt <(sort target/sources.before))
  if [ -n "$old" ]; then echo "errors in files already in the list (list restored):"; echo "$old"; cp target/sources.before $list; exit 1; fi
  grep -vxF -f target/grow-errfiles.txt $list > target/grow-list.txt; cp target/grow-list.txt $list
done
echo "added: $(comm -13 <(sort target/sources.before) <(sort $list) | wc -l)"

#!/usr/bin/env bash
# The README's start command: builds the app and starts it in its host, Robolectric (see
# src/test/java/org/quasania/android/host/AppRun.kt), then prints what it reported.
cd "$(dirname "$0")/.."
MAVEN_OPTS=${MAVEN_OPTS:--Xmx4g} mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false "$@" || exit 1
grep -h 'APP:' target/surefire-reports/*AppRun-output.txt | sed 's/^APP: //'

#!/bin/sh
# The start command: builds the app, then runs it under Robolectric (the host in src/test/java/.../host/Start.kt).
# Usage: ./start.sh [key=value ...] [--sdk=N] [--activity=Name] [--extra=key=value ...] [action ...]
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test -Dmdep.excludeTypes=aar
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
    com.simplemobiletools.smsmessenger.host.Start "$@"

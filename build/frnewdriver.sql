-- Makes src/main/assets/frnewdriver.sql, the question bank that DataHelper copies and opens:
--   rm -f src/main/assets/frnewdriver.sql && sqlite3 src/main/assets/frnewdriver.sql < build/frnewdriver.sql
-- 26 series (CAT) of 40 questions. The question shape turns with ID: one proposition with two,
-- three or four choices, or two propositions (LABELL1/LABELL2 answer the first, LABELL3/LABELL4
-- the second). Answer is "R: " and the right letters joined by '-'.
CREATE TABLE QUESTION (ID INTEGER PRIMARY KEY, IMAGE TEXT NOT NULL, PROPOTION TEXT NOT NULL,
    PROPOTION2 TEXT NOT NULL, LABELL1 TEXT NOT NULL, LABELL2 TEXT NOT NULL, LABELL3 TEXT NOT NULL,
    LABELL4 TEXT NOT NULL, CAT INTEGER NOT NULL, Answer TEXT NOT NULL, Expliqation TEXT NOT NULL);

WITH RECURSIVE n(id) AS (SELECT 1 UNION ALL SELECT id + 1 FROM n WHERE id < 1040),
q AS (SELECT id, (id - 1) / 40 + 1 AS cat, (id - 1) % 40 + 1 AS num, id % 4 AS shape, id / 4 AS k FROM n),
a AS (SELECT *, CASE shape
        WHEN 0 THEN CASE k % 3 WHEN 0 THEN 'A' WHEN 1 THEN 'B' ELSE 'A-B' END
        WHEN 1 THEN CASE k % 3 WHEN 0 THEN 'C' WHEN 1 THEN 'A' ELSE 'B-C' END
        WHEN 2 THEN CASE k % 4 WHEN 0 THEN 'D' WHEN 1 THEN 'A-C' WHEN 2 THEN 'B' ELSE 'B-C-D' END
        ELSE CASE k % 2 WHEN 0 THEN 'A' ELSE 'B' END || '-' || CASE k / 2 % 2 WHEN 0 THEN 'C' ELSE 'D' END
    END AS answer FROM q)
INSERT INTO QUESTION
SELECT id, 'image' || (id % 400),
    'Série ' || cat || ', question ' || num || (CASE shape WHEN 3 THEN ', première partie :' ELSE ' :' END),
    CASE shape WHEN 3 THEN 'Série ' || cat || ', question ' || num || ', deuxième partie :' ELSE '' END,
    'Réponse A', 'Réponse B',
    CASE WHEN shape IN (1, 2, 3) THEN 'Réponse C' ELSE '' END,
    CASE WHEN shape IN (2, 3) THEN 'Réponse D' ELSE '' END,
    cat, 'R: ' || answer, 'La bonne réponse est ' || answer || '.'
FROM a;
